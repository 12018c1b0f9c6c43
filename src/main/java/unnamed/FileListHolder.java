package unnamed;

import java.io.File;
import java.util.List;

class FileListHolder {
    List files;
    File inputFile;
    File outputFile;

    private FileListHolder() {
    }

    static File getOutputFile(FileListHolder holder) {
        return holder.outputFile;
    }

    static File getInputFile(FileListHolder holder) {
        return holder.inputFile;
    }

    FileListHolder(NavigationActionListener listener) {
        this();
    }

    static File _access$1402(FileListHolder holder, File outputFile) {
        holder.outputFile = outputFile;
        return outputFile;
    }

    static File _access$1502(FileListHolder holder, File inputFile) {
        holder.inputFile = inputFile;
        return inputFile;
    }

    static List _access$1702(FileListHolder holder, List files) {
        holder.files = files;
        return files;
    }

    static List getFiles(FileListHolder holder) {
        return holder.files;
    }
}
