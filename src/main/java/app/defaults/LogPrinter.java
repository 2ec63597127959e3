package app.defaults;

import app.encoding.ParamEncoding;

public final class LogPrinter {
    public int depth;
    public String tag;
    public ParamEncoding sink;

    // Builds a bordered line for each line of the text; the result is not printed.
    public void logLines(String text) {
        text.getClass();
        // Null text throws at the check above. Empty text still yields one empty line.
        String[] lines = text.split(System.getProperty("line.separator"));
        for (String line : lines) {
            ("\u2502 " + line).getClass();
            sink.getClass();
        }
    }
}
