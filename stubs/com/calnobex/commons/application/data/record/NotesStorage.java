// Stand-in for the maker's library com.calnobex.commons: a record that holds the user's notes.
package com.calnobex.commons.application.data.record;

public interface NotesStorage {
    String getNotes();

    void setNotes(String notes);
}
