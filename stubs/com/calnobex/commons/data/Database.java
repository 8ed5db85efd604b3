// Stand-in for the maker's library com.calnobex.commons (record framework): records held in memory, saved to one file and opened again.
package com.calnobex.commons.data;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class Database {
    private static final String FORMAT = "calnobex-database-1";

    private final Map<Long, RecordBean> records = new HashMap<>();
    private RecordBean root;
    private long nextId = 1;

    long newId() {
        return nextId++;
    }

    void register(long id, RecordBean record) {
        records.put(id, record);
        nextId = Math.max(nextId, id + 1);
        if (root == null) {
            root = record;
        }
    }

    /** The first record of the database: the one the others are reached from. */
    public Record getRoot() {
        return root;
    }

    /** Writes every record reachable from the root: class name, id and stored values; records inside values become references. */
    public void save(File file) throws IOException {
        Deque<RecordBean> queue = new ArrayDeque<>(Collections.singleton(root));
        Map<Long, RecordBean> written = new HashMap<>(Map.of(root.getRecordId(), root));
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeUTF(FORMAT);
            while (!queue.isEmpty()) {
                RecordBean record = queue.poll();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ObjectOutputStream state = new RecordOutput(bytes, reached -> {
                    if (written.putIfAbsent(reached.getRecordId(), reached) == null) {
                        queue.add(reached);
                    }
                })) {
                    state.writeObject(record.writeState());
                }
                out.writeUTF(record.getClass().getName());
                out.writeLong(record.getRecordId());
                out.writeInt(bytes.size());
                bytes.writeTo(out);
            }
        }
    }

    public static Database open(File file) throws IOException {
        return open(file, name -> {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException(name, e);
            }
        });
    }

    /** Reads a saved file: creates each record through its (Database, long, int) constructor, fills it, then calls recordLoaded(), children first. */
    public static Database open(File file, Function<String, Class<?>> classMapper) throws IOException {
        Database database = new Database();
        Map<RecordBean, byte[]> states = new HashMap<>();
        List<RecordBean> order = new ArrayList<>();
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            if (!FORMAT.equals(in.readUTF())) {
                throw new IOException("Not a database file: " + file);
            }
            while (in.available() > 0) {
                Constructor<?> constructor = classMapper.apply(in.readUTF()).getDeclaredConstructor(Database.class, long.class, int.class);
                constructor.setAccessible(true);
                RecordBean record = (RecordBean) constructor.newInstance(database, in.readLong(), 0);
                byte[] state = new byte[in.readInt()];
                in.readFully(state);
                states.put(record, state);
                order.add(record);
            }
            for (RecordBean record : order) {
                try (ObjectInputStream state = new RecordInput(new ByteArrayInputStream(states.get(record)), database)) {
                    record.readState(state.readObject());
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IOException("Cannot open database file " + file, e);
        }
        Collections.reverse(order);
        for (RecordBean record : order) {
            record.recordLoaded();
        }
        return database;
    }

    private static final class Reference implements Serializable {
        private final long id;

        Reference(long id) {
            this.id = id;
        }
    }

    private static final class RecordOutput extends ObjectOutputStream {
        private final java.util.function.Consumer<RecordBean> reached;

        RecordOutput(OutputStream out, java.util.function.Consumer<RecordBean> reached) throws IOException {
            super(out);
            this.reached = reached;
            enableReplaceObject(true);
        }

        @Override
        protected Object replaceObject(Object obj) {
            if (obj instanceof RecordBean) {
                reached.accept((RecordBean) obj);
                return new Reference(((RecordBean) obj).getRecordId());
            }
            return obj;
        }
    }

    private static final class RecordInput extends ObjectInputStream {
        private final Database database;

        RecordInput(InputStream in, Database database) throws IOException {
            super(in);
            this.database = database;
            enableResolveObject(true);
        }

        @Override
        protected Object resolveObject(Object obj) {
            return obj instanceof Reference ? database.records.get(((Reference) obj).id) : obj;
        }
    }
}
