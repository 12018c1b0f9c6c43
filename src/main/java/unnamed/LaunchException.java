package unnamed;

class LaunchException extends Exception {

    public LaunchException(String s) {
        super(s);
    }
}
