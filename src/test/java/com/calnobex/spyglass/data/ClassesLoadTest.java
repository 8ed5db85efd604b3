package com.calnobex.spyglass.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class ClassesLoadTest {

    @Test
    void everyClassOfTheProjectLoads() throws IOException {
        // A relative path: the test must run from the project root, or Files.walk throws
        // NoSuchFileException.
        Path root = Paths.get("src/main/java");
        List<String> failures = new ArrayList<>();
        List<String> names;
        try (Stream<Path> files = Files.walk(root)) {
            names = files.filter(file -> file.toString().endsWith(".java"))
                    .map(file -> root.relativize(file).toString().replace(".java", "").replace('/', '.'))
                    .collect(Collectors.toList());
        }
        for (String name : names) {
            try {
                // forName also initializes the class, so static initializers run.
                Class.forName(name);
            } catch (Throwable e) {
                failures.add(name + ": " + e);
            }
        }
        assertEquals(List.of(), failures);
    }
}
