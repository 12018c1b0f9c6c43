package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;

public class HttpUtil {
    public static String findFreePort() throws IOException {
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        return Integer.toString(port);
    }

    public static String fetch(String protocol, String hostname, String path, int timeout, byte[] post, int postSize, int maxSize) {
        OutputStream os = null;
        InputStream is = null;
        try {
            URL url = new URL(protocol, hostname, path);
            URLConnection uConn = url.openConnection();
            uConn.setConnectTimeout(timeout);
            uConn.setReadTimeout(timeout);
            uConn.setDoInput(true);
            uConn.setUseCaches(false);

            if (post != null) {
                uConn.setDoOutput(true);
                uConn.setRequestProperty(strings[2], strings[1]);
                uConn.setRequestProperty(strings[2], Long.toString(postSize));
                os = uConn.getOutputStream();
                os.write(post, 0, postSize);
            }

            is = uConn.getInputStream();
            Charset charSet = getCharset(uConn);
            if (charSet == null) {
                charSet = Charset.forName(strings[0]);
            }
            InputStreamReader isr = new InputStreamReader(is, charSet);
            StringBuilder sb = new StringBuilder();

            char[] buff = new char[100];
            int size;
            int total = 0;
            while ((size = isr.read(buff, 0, buff.length)) >= 0) {
                if (size > 0) {
                    total += size;
                    if (total > maxSize) {
                        break;
                    }
                    sb.append(new String(buff, 0, size));
                }
            }
            FileUtils.closeQuietly(isr);
            return sb.toString();
        } catch (MalformedURLException e) {
            return null;
        } catch (IOException e) {
            return null;
        } finally {
            if (os != null) {
                FileUtils.closeQuietly(os);
            }
            if (is != null) {
                FileUtils.closeQuietly(is);
            }
        }
    }

    public static Charset getCharset(URLConnection uConn) {
        String headerValue = uConn.getHeaderField(strings[4]);
        if (headerValue == null) {
            return null;
        }
        for (String s : headerValue.split("")) {
            s = s.trim();
            String v = s.toLowerCase();
            if (v.startsWith(strings[3])) {
                return Charset.forName(s.substring(strings[3].length()));
            }
        }
        return null;
    }

    private static String[] strings = {decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars(""))};

    private static char[] toXorChars(String s) {
        char[] chAry = s.toCharArray();
        if (chAry.length == 1) {
            chAry[0] = (char) (chAry[0] ^ 0x5d);
        }
        return chAry;
    }

    private static String decodeString(char[] sAry) {
        for (int i = 0, len = sAry.length; i < len; i++) {
            //now have to alter the raw characters
            switch (i % 5) {
                case 0:
                    sAry[i] ^= 0x34;
                    break;
                case 1:
                    sAry[i] ^= 0x19;
                    break;
                case 2:
                    sAry[i] ^= 0x02;
                    break;
                case 3:
                    sAry[i] ^= 0x59;
                    break;
                default:
                    sAry[i] ^= 0x5d;
                    break;
                }
        };
        return new String(sAry).intern();
    }
}
