// Stand-in for the maker's library com.calnobex.commons: a record that holds the user's tags.
package com.calnobex.commons.application.data;

import java.util.List;

public interface TagsAware {
    void setTags(List<String> tags);
}
