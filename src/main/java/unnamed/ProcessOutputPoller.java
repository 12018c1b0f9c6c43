package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

/**
 * Timer callback that polls the running process and forwards its output.
 */
class ProcessOutputPoller implements ActionListener {
    final ExecutionController owner;

    ProcessOutputPoller(ExecutionController executioncontroller) {
        owner = executioncontroller;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        if (owner.process == null) {
            return;
        }

        boolean done = false;

        // first check to see if the process already ended;
        // exitValue() throws an exception while the process is still running
        try {
            owner.exitCount = owner.process.exitValue();//throws exception if process has not ended yet
            done = true;
            ThreadUtil.sleep(250);
        } catch (IllegalThreadStateException ignore) {
        }

        // second, read in any output:
        char ac[] = owner.outputBuffer;
        try {
            if (owner.stderrStream != null) {
                while (true) {
                    int len = owner.readOutput(ac, owner.bufferPos, ac.length - owner.bufferPos);
                    if (len <= 0) {
                        break;
                    }

                    if (owner.streamMode < 2) {
                        int stripLen = 0;
                        if (owner.streamMode == 0) {
                            owner.prefixChar = ac[owner.bufferPos];
                            owner.streamMode++;
                            stripLen++;
                            len--;
                        }
                        if (owner.streamMode == 1 && len > 0) {
                            owner.streamMode++;
                            stripLen++;
                            len--;
                        }

                        if (len <= 0) {
                            break;
                        }
                        System.arraycopy(ac, stripLen, ac, 0, len);
                    }

                    if (owner.prefixChar != ' ') {
                        int sourcePos = owner.bufferPos;
                        int destTail = owner.bufferPos + len;
                        for (int readPos = owner.bufferPos; readPos < destTail; readPos++) {
                            char c = ac[readPos];
                            if (owner.streamCount == 1) {
                                if (c == '\r') {
                                    owner.streamCount = 2;
                                } else {
                                    owner.streamCount = 0;
                                }
                            } else if (owner.streamCount == 2 && c == '\n') {
                                owner.streamCount = 0;
                            } else if (owner.pendingNewline) {
                                if (c == 'D') {
                                    owner.streamCount = 1;
                                } else {
                                    ac[sourcePos++] = c;
                                }
                                owner.pendingNewline = false;
                            } else if (c == owner.prefixChar) {
                                owner.pendingNewline = true;
                            } else {
                                ac[sourcePos++] = c;
                            }
                        }
                        len = sourcePos - owner.bufferPos;
                    }
                    owner.bufferPos += len;

                    if (!done) {
                        break;
                    }
                    // a character of two chars still fits the next read
                    if (owner.bufferPos >= ac.length - 1) {
                        owner.writeChars(ac, owner.bufferPos, null, 0);
                        owner.bufferPos = 0;
                    }
                }
            }
            if (owner.stdoutStream != null) {
                int avail = owner.stdoutStream.available();
                if (avail > 0) {
                    byte b1[] = new byte[1000];
                    owner.stdoutStream.read(b1, 0, Math.min(avail, 1000));
                }
            }
        } catch (IOException e) {
        }

        if (owner.bufferPos > 0) {
            boolean writeLen = true;
            if (owner.bufferPos != ac.length && !done) {
                for (int j1 = owner.bufferPos - 1; j1 >= 0; j1--) {
                    if (ac[j1] == '\n') {
                        owner.writeChars(ac, j1 + 1, null, 0);
                        if (owner.bufferPos - j1 - 1 > 0) {
                            System.arraycopy(ac, j1 + 1, ac, 0, owner.bufferPos - j1 - 1);
                        }
                        owner.bufferPos -= j1 + 1;
                        writeLen = false;
                        break;
                    }
                }
            }
            if (writeLen) {
                owner.writeChars(ac, owner.bufferPos, null, 0);
                owner.bufferPos = 0;
            }
        }
        if (!done) {
            //process still running: poll again.
            owner.outputTimer.schedule();
        } else {
            //this process ended.
            owner.process = null;

            if (owner.inInteractions || MainFrame.getInstance().getProject2() == null) {
                owner.finishProcess(false, false);
            }
        }
        return;
    }

}
