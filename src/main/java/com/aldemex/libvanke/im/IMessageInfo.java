package com.aldemex.libvanke.im;

/**
 * A custom IM message that gives its own one-line summary for conversation lists and pushes.
 */
public interface IMessageInfo {
    String getContentSummary();
}
