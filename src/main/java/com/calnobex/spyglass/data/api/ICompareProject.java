/*
 * Read-only description of a project: its name, URL, location, a scope mode annotated as never
 * null, and a favicon held as a binary PNG file.
 */
package com.calnobex.spyglass.data.api;

import com.calnobex.commons.model.projectlocation.ProjectLocation;
import com.calnobex.commons.util.BinaryFile;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.spyglass.data.ScopeMode;

import org.jetbrains.annotations.NotNull;

public interface ICompareProject {

    public String getProjectName();

    public UnicodeURL getProjectUrl();

    public ProjectLocation getProjectLocation();

    @NotNull
    public ScopeMode getScopeMode();

    public BinaryFile getFaviconPng();
}
