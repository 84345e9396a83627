package model;

/**
 * Where the expand text goes when the text is cut at the line limit: at the end of the last line,
 * or on a line of its own.
 */
public enum LineBreak {
    END,
    NEW_LINE
}
