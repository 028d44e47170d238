/*
 * Writes CSV records to a Writer, with a configurable delimiter, quote, escape and record
 * separator. Each record is built in a StringBuilder and written in one call; fields that need it,
 * or all fields when asked, are quoted, and special characters inside them are escaped. An
 * IOException during writing is stored in writeException instead of being thrown. close flushes
 * before closing the writer.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

public class CsvWriter implements Closeable, Flushable {
    public final char delimiter;

    public final char escapeChar;

    public final char quoteChar;

    public String recordSeparator;

    public final Writer writer;

    /**
     * Keeps the last write failure; a later successful write does not reset it.
     */
    public volatile IOException writeException;

    @Deprecated
    public CsvWriter(Writer writer, char delimiter) {
        // The older constructors chain down to the full one, with double quote as the quote and
        // escape default and "\n" as the separator.
        this(writer, delimiter, '"');
    }

    @Deprecated
    public CsvWriter(Writer writer, char delimiter, char quoteChar) {
        this(writer, delimiter, quoteChar, '"');
    }

    @Deprecated
    public CsvWriter(Writer writer, char delimiter, char quoteChar, char escapeChar) {
        this(writer, delimiter, quoteChar, escapeChar, "\n");
    }

    public CsvWriter(Writer writer) {
        this(writer, ',');
    }

    public CsvWriter(Writer writer, char delimiter, char quoteChar, char escapeChar, String recordSeparator) {
        this.writer = writer;
        this.delimiter = delimiter;
        this.quoteChar = quoteChar;
        this.escapeChar = escapeChar;
        this.recordSeparator = recordSeparator;
    }

    /**
     * The quote mark is written when quoting is forced or when the content requires it; a quote
     * char of '\0' turns quoting off entirely.
     */
    public final void appendQuote(boolean forceQuote, Appendable builder, Boolean isSpecialChars) throws IOException {
        if (forceQuote || isSpecialChars.booleanValue()) {
            char c = this.quoteChar;
            if (c != '\000')
                builder.append(c);
        }
    }

    public boolean isSpecialChar(char ch) {
        // With quoting off, delimiters and newlines cannot be protected by quotes, so they are
        // escaped as well.
        if (this.quoteChar == '\000')
            return (ch == this.quoteChar || ch == this.escapeChar || ch == this.delimiter || ch == '\n');
        // Inside quotes only the quote and escape chars are escaped. With the defaults, a"b is
        // written as "a""b", because the escape char is also the quote char.
        return (ch == this.quoteChar || ch == this.escapeChar);
    }

    public void writeChar(Appendable builder, char ch) throws IOException {
        if (this.escapeChar != '\000' && isSpecialChar(ch))
            builder.append(this.escapeChar);
        builder.append(ch);
    }

    @Override
    public void close() throws IOException {
        flush();
        this.writer.close();
    }

    public void writeEscaped(String line, Appendable builder) throws IOException {
        for (int j = 0; j < line.length(); j++)
            writeChar(builder, line.charAt(j));
    }

    /**
     * Any quote, escape, delimiter, LF or CR in the field triggers both quoting and escaping.
     */
    public boolean needsQuoting(String line) {
        return (line.indexOf(this.quoteChar) != -1 || line.indexOf(this.escapeChar) != -1 || line.indexOf(this.delimiter) != -1 || line
                .contains("\n") || line
                .contains("\r"));
    }

    @Override
    public void flush() throws IOException {
        this.writer.flush();
    }

    public void writeRecord(String[] fields) {
        // Quotes every non-null field. For example, {"a", null, "b,c"} becomes "a",,"b,c" followed
        // by the separator.
        writeRecordSafely(fields, true);
    }

    public void writeRecordSafely(String[] fields, boolean quoteAll) {
        try {
            appendRecord(fields, quoteAll, new StringBuilder(1024));
        } catch (IOException e) {
            this.writeException = e;
        }
    }

    public void appendRecord(String[] fields, boolean quoteAll, Appendable builder) throws IOException {
        // A null array writes nothing, not even a separator; an empty array writes only the
        // separator.
        if (fields == null)
            return;
        int j;
        for (j = 0; j < fields.length; j++) {
            if (j != 0)
                builder.append(this.delimiter);
            String s = fields[j];
            // A null field leaves an empty slot between delimiters, while an empty string still
            // gets a pair of quotes when quoting is on.
            if (s != null) {
                Boolean needsQuoting = needsQuoting(s);
                appendQuote(quoteAll, builder, needsQuoting);
                if (needsQuoting.booleanValue()) {
                    writeEscaped(s, builder);
                } else {
                    builder.append(s);
                }
                appendQuote(quoteAll, builder, needsQuoting);
            }
        }
        builder.append(this.recordSeparator);
        // The whole record goes to the writer in one write, and nothing is flushed here.
        this.writer.write(builder.toString());
    }
}
