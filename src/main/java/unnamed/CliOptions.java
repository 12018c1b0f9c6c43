package unnamed;

/**
 * Parse command line argument
 * 
 */
public class CliOptions {

    private static String[] strings = {
        /* 0*/ decode(decode("")),
        /* 1*/ decode(decode("")),
        /* 2*/ decode(decode("")),
        /* 3*/ decode(decode("")),
        /* 4*/ decode(decode("")),
        /* 5*/ decode(decode("")),
        /* 6*/ decode(decode("")),
        /* 7*/ decode(decode("")),
        /* 8*/ decode(decode("")),
        /* 9*/ decode(decode("")),
        /*10*/ decode(decode("")),
        /*11*/ decode(decode("")),
        /*12*/ decode(decode("")),
        /*13*/ decode(decode("")),
        /*14*/ decode(decode("")),
        /*15*/ decode(decode("")),
        /*16*/ decode(decode("")),
        /*17*/ decode(decode("")),
        /*18*/ decode(decode("")),
        /*19*/ decode(decode("")),
        /*20*/ decode(decode(""))
    };
    
    private static boolean verbose;
    private static boolean helpRequested;
    private static boolean silent;
    private static String inputPath;
    private static String outputPath;
    private static String logPath;
    private static String configPath;
    private static boolean debug;
    private static String modeName;
    private static String usage = decode(decode(
            ""));
    
    /** Parse command line argument
     * 
     * @return false: cancel progress
     */
    public static boolean parseArgs(String[] args) {
        if (args.length == 1) {
            if (args[0].equals(strings[5]) || args[0].equals(strings[14]))
            {
                System.out.println(strings[3] + Labels.getText());
                return false;
            }
            if (args[0].equals(strings[20]) || args[0].equals(strings[12]))
            {
                System.out.println(usage);
                return false;
            }
        }
        for (int args_i = 0; args_i < args.length; args_i++) {
            if (args[args_i].equals(strings[8]) || args[args_i].equals(strings[13]))
                helpRequested = true;
            else if (args[args_i].equals(strings[7]))
                silent = true;
            else if (args[args_i].equals(strings[4]) || args[args_i].equals(strings[19]))
            {
                if (args_i >= args.length-1)
                {
                    System.out.println(strings[18] + args[args_i] + strings[6] + strings[16] + usage);
                    return false;
                }
                inputPath = args[++args_i];
            }
            else if (args[args_i].equals(strings[1]))
            {
                if (args_i >= args.length-1)
                {
                    System.out.println(strings[18] + args[args_i] + strings[6] + strings[16] + usage);
                    return false;
                }
                configPath = args[++args_i];
            }
            else if (args[args_i].equals(strings[9]))
            {
                if (args_i >= args.length-1)
                {
                    System.out.println(strings[18] + args[args_i] + strings[6] + strings[16] + usage);
                    return false;
                }
                outputPath = args[++args_i];
            }
            else if (args[args_i].equals(strings[0]))
            {
                if (args_i >= args.length-1)
                {
                    System.out.println(strings[18] + args[args_i] + strings[6] + strings[16] + usage);
                    return false;
                }
                logPath = args[++args_i];
            }
            else if (args[args_i].equals(strings[11]))
            {
                if (args_i >= args.length-1)
                {
                    System.out.println(strings[18] + args[args_i] + strings[6] + strings[16] + usage);
                    return false;
                }
                modeName = args[++args_i];
            }
            else if (args[args_i].equals(strings[2]))
                verbose = true;
            else if (args[args_i].equals(strings[17]))
                debug = true;
            else
            {
                System.out.println(strings[15] + args[args_i] + strings[10]);
                System.out.println(usage);
                return false;
            }
        }
        return true;
    }
    
    public static boolean getHelpRequested() {
        return helpRequested;
    }
    
    public static boolean getSilent() {
        return silent;
    }
    
    public static boolean getVerbose() {
        return verbose;
    }
    
    public static String getInputPath() {
        return inputPath;
    }
    
    public static void setInputPath(String path) {
        CliOptions.inputPath = path;
    }
    
    public static String getConfigPath() {
        return configPath;
    }
    
    public static String getOutputPath() {
        return outputPath;
    }

    public static String getLogPath() {
        return logPath;
    }
        
    public static boolean getDebug() {
        return debug;
    }

    public static String getModeName() {
        return modeName;
    }
        
    private static char[] decode(String code) {
        char[] c = code.toCharArray();
        if (c.length == 1)
            c[0] ^= 0x1C;
        return c; 
    }
    private static String decode(char[] s) {
        for (int i = 0, l = s.length; i < l; i++)
            s[i] ^= (i % 5 == 0 ? 0x07 : (i % 5 == 1 ? 0x0d : (i % 5 == 2 ? 0x5e : (i % 5 == 3 ? 0x0a : 0x1c))));
        return new String(s).intern();
    }

}
