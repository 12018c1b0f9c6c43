package unnamed;

/** Receives what ConsoleReader reads from standard input. */
interface TextSink {
    void open();

    void close();

    void flush();

    void write(String text, int position, char mnemonic);
}
