package unnamed;

class Record {   
    
    private AccountRole role;
    private String name;
    
    private static String[] labels = {xorString(xorChars("")), 
                                      xorString(xorChars("")),
                                      xorString(xorChars(""))};
    
    public Record(String name, AccountRole role) {
        this.name = name;
        this.role = role;
    }
    
    public Record(String name) {
        if (name.startsWith(labels[0]) && name.length() > 6) {
            this.name = name.substring(6);
            role = AccountRole.USER;
        } else if (name.startsWith(labels[1]) && name.length() > 7) {
            this.name = name.substring(7);
            role = AccountRole.ADMIN;
        } else if (name.startsWith(labels[2]) && name.length() > 6) {
            this.name = name.substring(6);
            role = AccountRole.TOOL;
        } else {
            this.name = name;
            role = AccountRole.SYSTEM;
        }
    }
    
    public boolean isSystem() {
        return role == AccountRole.SYSTEM;
    }
    
    public boolean isUser() {
        return role == AccountRole.USER;
    }
    
    public boolean isAdmin() {
        return role == AccountRole.ADMIN;
    }
    
    public AccountRole getRole() {
        return role;
    }
    
    @Override
    public String toString() {
        if (isUser()) {
            return labels[0] + name;
        } else if (isAdmin()) {
            return labels[1] + name;
        } else if (role == AccountRole.TOOL) {
            return labels[2] + name;
        } else {
            return name;
        }
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }
    
    @Override
    public boolean equals(Object obj) {
        
        if (!(obj instanceof Record)) {
            return false;
        }
        
        Record other = (Record) obj;
        
        return other.role == role && other.name.equals(name);
    }
    
    @Override
    public int hashCode() {        
        return name.hashCode() + role.hashCode() * 8394;
    }
    
    
    
    private static char[] xorChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 5;
        }
        return chars;
    }
    
    private static String xorString(char[] chars) {
        for (int i = 0, len = chars.length; i < len; ++i) {
            chars[i] ^= switch (i % 5) {
                case 0 -> 34;
                case 1 -> 12;
                case 2 -> 4;
                case 3 -> 120;
                default -> 5;
            };
        }
        return new String(chars).intern();
    }
}
