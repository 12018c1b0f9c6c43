package unnamed;

public class JavaLexer
        implements TokenIndex, MatchStep
{

    static
    {

        charClasses = (new CharKind[] {
                CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.Y, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.Y, CharKind.Y, CharKind.N, CharKind.N, CharKind.Y, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.O, CharKind.Y, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.O, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.Y, CharKind.N, CharKind.Y, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.Y, CharKind.N, CharKind.Y, CharKind.O, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, 
                CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N, CharKind.N
            });
        keywordTable = (new CaseMatcher[] {
                new CaseMatcher(xorDecode(toCharArrayFixed("")), 287), new CaseMatcher(xorDecode(toCharArrayFixed("")), 310), new CaseMatcher(xorDecode(toCharArrayFixed("")), 271), null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 284), null, null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 272), null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 290), 
                null, null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 293), null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 292), null, null, null, null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 303), 
                null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 282), null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 291), null, null, null, null, null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 263), 
                null, null, null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 275), new CaseMatcher(xorDecode(toCharArrayFixed("")), 305), null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 264), new CaseMatcher(xorDecode(toCharArrayFixed("")), 299), null, null, 
                null, null, null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 278), new CaseMatcher(xorDecode(toCharArrayFixed("")), 307), new CaseMatcher(xorDecode(toCharArrayFixed("")), 277), new CaseMatcher(xorDecode(toCharArrayFixed("")), 285), new CaseMatcher(xorDecode(toCharArrayFixed("")), 276), new CaseMatcher(xorDecode(toCharArrayFixed("")), 294), new CaseMatcher(xorDecode(toCharArrayFixed("")), 281), null, 
                null, null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 283), null, null, null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 265), null, null, null, 
                null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 306), null, null, null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 313), null, null, 
                new CaseMatcher(xorDecode(toCharArrayFixed("")), 289), null, null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 300), new CaseMatcher(xorDecode(toCharArrayFixed("")), 261), null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 260), new CaseMatcher(xorDecode(toCharArrayFixed("")), 274), null, 
                null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 301), new CaseMatcher(xorDecode(toCharArrayFixed("")), 266), new CaseMatcher(xorDecode(toCharArrayFixed("")), 279), null, null, null, null, 
                new CaseMatcher(xorDecode(toCharArrayFixed("")), 302), null, null, null, null, null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 267), 
                new CaseMatcher(xorDecode(toCharArrayFixed("")), 280), new CaseMatcher(xorDecode(toCharArrayFixed("")), 262), null, null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 269), null, null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 297), null, 
                new CaseMatcher(xorDecode(toCharArrayFixed("")), 270), new CaseMatcher(xorDecode(toCharArrayFixed("")), 295), null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 304), null, null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 286), 
                null, null, null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 310), new CaseMatcher(xorDecode(toCharArrayFixed("")), 268), null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 298), 
                null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 296), null, null, null, null, 
                null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 288), null, null, null, new CaseMatcher(xorDecode(toCharArrayFixed("")), 258)
            });
        assertKeyword = new CaseMatcher(xorDecode(toCharArrayFixed("")), 259);
        enumKeyword = new CaseMatcher(xorDecode(toCharArrayFixed("")), 273);
    }

    public JavaLexer()
    {
        state = 0;
        tokenBuffer = new char[100];
    }

    public static String unescapeUnicode(char chars[], int start, int end)
    {
        char result[] = new char[(end - start) + 1];
        int backslashes = 0;
        int length = 0;
        // the character before came from an escape: a backslash right after one may begin another, as javac reads it
        boolean escaped = false;
        for(int pos = start; pos <= end; pos++)
        {
            boolean afterEscape = escaped;
            escaped = false;
            if(chars[pos] != '\\')
            {
                backslashes = 0;
                result[length++] = chars[pos];
            } else
            {
                backslashes++;
                if((backslashes & 1) == 0 && !afterEscape || pos + 1 > end || chars[pos + 1] != 'u')
                    result[length++] = '\\';
                else
                {
                    pos++;
                    for(; pos <= end && chars[pos] == 'u'; pos++);
                    int value = 0;
                    for(int digit = 0; digit < 4 && pos <= end; digit++)
                    {
                        byte hex = TextUtils.hexDigit(chars[pos++]);
                        if(hex < 0)
                            break;
                        value = (char)(value << 4) + hex;
                    }

                    pos--;
                    // a character other than a backslash ends the run of backslashes; a backslash written as an escape counts in it, as javac counts it
                    if(value != '\\')
                        backslashes = 0;
                    escaped = true;
                    result[length++] = (char)value;
                }
            }
        }

        return new String(result, 0, length);
    }

    public static String parseQualifiedName(char chars[], int length)
    {
        JavaLexer lexer = new JavaLexer();
        lexer.initialize(null, chars, length, "", Dialect.CSD);
        Point2 p = new Point2();
        int id;
        do
            id = lexer.findIndex(p);
        while(id != 0 && id != 289 && id != 339);
        if(id != 289)
        {
            lexer.takeLiteralValue();
            return null;
        }
        StringBuilder value = new StringBuilder();
        int next;
        do
        {
            next = lexer.findIndex(p);
            if(next != 308)
                break;
            value.append(new String(chars, p.x, (p.y - p.x) + 1));
            next = lexer.findIndex(p);
            if(next != 46)
                break;
            value.append('.');
        } while(true);
        lexer.takeLiteralValue();
        if(next == 339)
            return null;
        else
            return value.toString();
    }

    public String getTokenText()
    {
        return new String(tokenBuffer, 0, tokenLength);
    }

    public void writeChars(Object context, char chars[], int length, String name)
    {
        initialize((Settings) context, chars, length, name, Dialect.CSD);
    }

    public void initialize(Settings defaultPreference, char chars[], int length, String name, Dialect mode)
    {
        literalValue = null;
        state = 0;
        sourceName = name;
        parseMode = false;
        sourceLimit = length;
        readPosition = 0;
        backslashRun = 0;
        this.mode = mode;
        assertEnabled = defaultPreference != null && defaultPreference.getInt(64) != 0;
        enumEnabled = defaultPreference != null && defaultPreference.getInt(65) != 0;
        source = chars;
        tokenLength = 0;
        rawMode = false;
        advance();
    }

    public String takeLiteralValue()
    {
        source = null;
        String value = literalValue;
        literalValue = null;
        return value;
    }

    public int match(Settings preferences, char chars[], char styles[], int start, int end, int inComment, int flags, ErrorSink errorSink)
    {
        mode = Dialect.CSD;
        parseMode = true;
        assertEnabled = preferences.getInt(64) != 0;
        enumEnabled = preferences.getInt(65) != 0;
        commentPending = inComment != 0;
        boolean continuesComment = commentPending;
        source = chars;
        sourceLimit = end;
        backslashRun = 0;
        for(readPosition = start; readPosition < sourceLimit && (styles[readPosition] & 0x200) != 0; readPosition++);
        advance();
        int firstChange = -1;
        int pos = charPosition;
        Point2 p = new Point2();
        int token;
        while((token = findIndex(p)) != 0) 
        {
            for(; pos < p.x; pos++)
            {
                char c = styles[pos];
                if((c & 0x200) == 0 && (c & 0x100) == 0)
                {
                    styles[pos] &= 0xff00;
                    if(firstChange < 0 && styles[pos] != c)
                        firstChange = pos;
                }
            }

            int style = 0;
            switch(token)
            {
                default:
                    break;

                case 312: // '\u0138'
                    style = 1;
                    break;

                case 309: // '\u0135'
                    style = 4;
                    break;

                case 308: // '\u0134'
                    style = 6;
                    break;

                case 343: // '\u0157'
                    style = 5;
                    break;

                case 341: // '\u0155'
                    style = 2;
                    break;

                case 342: // '\u0156'
                    style = 3;
                    break;

                case 123: // '{'
                case 125: // '}'
                    style = 13;
                    break;

                case 40: // '('
                case 41: // ')'
                    style = 14;
                    break;

                case 91: // '['
                case 93: // ']'
                    style = 15;
                    break;
            }
            int k;
            for(k = p.x; k <= p.y; k++)
            {
                char c1 = styles[k];
                if((c1 & 0x200) == 0 && (c1 & 0x100) == 0)
                {
                    styles[k] &= 0xff00;
                    styles[k] |= style;
                    if(firstChange < 0 && styles[k] != c1)
                        firstChange = k;
                }
            }

            pos = k;
            if(!commentPending)
                styles[p.y] |= 0x80;
            if(!continuesComment)
                styles[p.x] |= 0x40;
            else
                continuesComment = false;
        }
        for(; pos < end; pos++)
        {
            char c2 = styles[pos];
            if((c2 & 0x200) == 0 && (c2 & 0x100) == 0)
            {
                styles[pos] &= 0xff00;
                if(firstChange < 0 && styles[pos] != c2)
                    firstChange = pos;
            }
        }

        source = null;
        if(errorSink != null)
            errorSink.setFirstChange(firstChange);
        return commentPending ? 1 : 0;
    }

    private void advance()
    {
        currentChar = nextChar;
        prevCharPosition = charPosition;
        charPosition = readPosition;
        if(readPosition >= sourceLimit)
        {
            nextChar = -1;
            return;
        }
        nextChar = source[readPosition++];
        if(nextChar != '\\')
        {
            backslashRun = 0;
            return;
        }
        if(++backslashRun % 2 == 0)
            return;
        // unicode escape: backslash, one or more 'u', four hex digits
        if(readPosition < sourceLimit && source[readPosition] == 'u')
        {
            backslashRun = 0;
            for(; readPosition < sourceLimit && source[readPosition] == 'u'; readPosition++);
            nextChar = 0;
            for(int i = 0; i < 4; i++)
            {
                if(readPosition >= sourceLimit)
                {
                    reportError(messages[0], messages[1], readPosition, readPosition, false);
                    nextChar = -1;
                    return;
                }
                byte hd = TextUtils.hexDigit(source[readPosition++]);
                if(hd < 0)
                {
                    reportError(messages[0], messages[1], readPosition - 1, readPosition - 1, false);
                    nextChar = -1;
                    return;
                }
                nextChar = (char)(nextChar << 4);
                nextChar += hd;
            }

        }
    }

    public int findIndex(Point2 p)
    {
        int id = -1;
        int tokenStart = 0;
        int braceCount = 0;
        while(id == -1) 
        {
            tokenStart = charPosition;
            advance();
            if(currentChar == -1)
            {
                id = 0;
                break;
            }
            if(parseMode && commentPending)
            {
                id = 342;
                for(; currentChar != -1; advance())
                    if(currentChar == '*' && nextChar == '/')
                    {
                        commentPending = false;
                        advance();
                        break;
                    }

                break;
            }
            if(Character.isJavaIdentifierStart(currentChar))
            {
                id = 308;
                int length = 0;
                tokenBuffer[length++] = (char)currentChar;
                for(; nextChar != -1 && Character.isJavaIdentifierPart(nextChar); length++)
                {
                    if(length >= tokenBuffer.length)
                    {
                        char grown[] = new char[tokenBuffer.length * 2];
                        System.arraycopy(tokenBuffer, 0, grown, 0, tokenBuffer.length);
                        tokenBuffer = grown;
                    }
                    tokenBuffer[length] = (char)nextChar;
                    advance();
                }

                tokenLength = length;
                if(length >= 2 && length <= 12)
                {
                    // bucket in the keyword table
                    int hash = (tokenBuffer[0] * 31 + length * 7 + (tokenBuffer[1] << 2)) & 0x7f;
                    if(hash >= 0 && keywordTable[hash] != null && keywordTable[hash].matchesExact(tokenBuffer, length))
                        id = keywordTable[hash].getLimit();
                    if(enumEnabled && id == 308 && hash == 15 && enumKeyword.matchesExact(tokenBuffer, length))
                        id = enumKeyword.getLimit();
                    if(assertEnabled && id == 308 && hash == 53 && assertKeyword.matchesExact(tokenBuffer, length))
                        id = assertKeyword.getLimit();
                    if(parseMode && id != 308)
                        id = 341;
                    if(id == 272 && mode == Dialect.CSD)
                    {
                        // look ahead for a following "if"; restore the position if there is none
                        int savedRead = readPosition;
                        int savedPos = charPosition;
                        int savedPrev = prevCharPosition;
                        int savedNext = nextChar;
                        for(; nextChar == ' ' || nextChar == '\t'; advance());
                        if(nextChar == 105)
                        {
                            advance();
                            if(nextChar == 102)
                            {
                                advance();
                                if((nextChar & 0xffff) == nextChar && !Character.isJavaIdentifierPart((char)nextChar))
                                    id = 338;
                            }
                        }
                        if(id != 338)
                        {
                            readPosition = savedRead;
                            charPosition = savedPos;
                            prevCharPosition = savedPrev;
                            nextChar = savedNext;
                        }
                    }
                }
            } else
            if(CharClassifier.isDigit(currentChar) || currentChar == '.' && CharClassifier.isDigit(nextChar))
            {
                int numberStart = prevCharPosition;
                id = 309;
                if(currentChar == '0' && (nextChar == -1 || nextChar == 'x' || nextChar == 'X' || nextChar == 'b' || nextChar == 'B'))
                {
                    if(nextChar == 'x' || nextChar == 'X')
                    {
                        advance();
                        if(nextChar == '_')
                            setTokenValue(messages[4], charPosition, charPosition, false);
                        for(; CharClassifier.isHexDigit(nextChar) || nextChar == '_'; advance());
                        boolean hex_dot = false;
                        if(nextChar == '.')
                        {
                            hex_dot = true;
                            advance();
                            if(nextChar == '_')
                                setTokenValue(messages[4], charPosition, charPosition, false);
                            for(; CharClassifier.isHexDigit(nextChar) || nextChar == '_'; advance());
                        }
                        if(nextChar == 'p' || nextChar == 'P')
                        {
                            advance();
                            if(nextChar == '+' || nextChar == '-')
                                advance();
                            if(nextChar == '_')
                                setTokenValue(messages[4], charPosition, charPosition, false);
                            for(; CharClassifier.isDigit(nextChar) || nextChar == '_'; advance());
                        } else
                        if(hex_dot)
                            setTokenValue(messages[2], numberStart, charPosition - 1, false);
                        if(currentChar == '_')
                            setTokenValue(messages[4], prevCharPosition, charPosition - 1, false);
                        if(nextChar == 'f' || nextChar == 'F' || nextChar == 'd' || nextChar == 'D')
                            advance();
                    } else
                    if(nextChar == 'b' || nextChar == 'B')
                    {
                        advance();
                        if(nextChar == '_')
                            setTokenValue(messages[4], charPosition, charPosition, false);
                        for(; nextChar == '0' || nextChar == '1' || nextChar == '_'; advance());
                        if(currentChar == '_')
                            setTokenValue(messages[4], prevCharPosition, charPosition - 1, false);
                    }
                    if(nextChar == 'l' || nextChar == 'L')
                        advance();
                } else
                {
                    for(; CharClassifier.isDigit(nextChar) || nextChar == '_'; advance());
                    if(nextChar == '.')
                    {
                        advance();
                        if(nextChar == '_')
                            setTokenValue(messages[4], charPosition, charPosition, false);
                        for(; CharClassifier.isDigit(nextChar) || nextChar == '_'; advance());
                    }
                    if(currentChar == '_')
                        setTokenValue(messages[4], prevCharPosition, charPosition - 1, false);
                    if(nextChar == 'e' || nextChar == 'E')
                    {
                        advance();
                        if(nextChar == '+' || nextChar == '-')
                            advance();
                        if(nextChar == '_')
                            setTokenValue(messages[4], charPosition, charPosition, false);
                        for(; CharClassifier.isDigit(nextChar) || nextChar == '_'; advance());
                        if(currentChar == '_')
                            setTokenValue(messages[4], prevCharPosition, charPosition - 1, false);
                        if(nextChar == 'f' || nextChar == 'F' || nextChar == 'd' || nextChar == 'D')
                            advance();
                    } else
                    if(nextChar == 'l' || nextChar == 'L' || nextChar == 'f' || nextChar == 'F' || nextChar == 'd' || nextChar == 'D')
                        advance();
                }
            } else
            {
                switch(currentChar)
                {
                    case 123: // '{'
                    case 125: // '}'
                    default:
                        if(currentChar == '`' && (parseMode || mode == Dialect.EVAL || mode == Dialect.INFO3))
                        {
                            if(mode == Dialect.EVAL || mode == Dialect.INFO3)
                                id = 314;
                            else
                                id = 308;
                            boolean have_pad = false;
                            for(; nextChar != -1 && nextChar != '`'; advance());
                            if(nextChar != '`')
                            {
                                id = 339;
                                break;
                            }
                            advance();
                        } else
                        if((currentChar & 0xff) == currentChar && charClasses[currentChar] != CharKind.N)
                            if(parseMode && (currentChar & 0xff) == currentChar && charClasses[currentChar] == CharKind.O)
                                id = 343;
                            else
                                id = currentChar;
                        break;

                    case 45: // '-'
                        id = parseMode ? 343 : '-';
                        if(nextChar == '=')
                        {
                            if(!parseMode)
                                id = 330;
                            advance();
                        } else
                        if(nextChar == '-')
                        {
                            if(!parseMode)
                                id = 316;
                            advance();
                        }
                        break;

                    case 46: // '.'
                        id = '.';
                        if(nextChar == '.')
                        {
                            advance();
                            if(nextChar == '.')
                            {
                                id = parseMode ? 343 : 337;
                                advance();
                                break;
                            }
                            reportError(messages[2], messages[3], tokenStart, charPosition - 1, false);
                        }
                        break;

                    case 61: // '='
                        id = parseMode ? 343 : '=';
                        if(nextChar == '=')
                        {
                            if(!parseMode)
                                id = 322;
                            advance();
                        }
                        break;

                    case 62: // '>'
                        id = parseMode ? 343 : '>';
                        if(nextChar == '=')
                        {
                            if(!parseMode)
                                id = 321;
                            advance();
                        } else
                        if(nextChar == '>')
                        {
                            if(!parseMode)
                                id = 318;
                            advance();
                            if(nextChar == '=')
                            {
                                if(!parseMode)
                                    id = 332;
                                advance();
                            } else
                            if(nextChar == '>')
                            {
                                if(!parseMode)
                                    id = 319;
                                advance();
                                if(nextChar == '=')
                                {
                                    if(!parseMode)
                                        id = 333;
                                    advance();
                                }
                            }
                        }
                        break;

                    case 47: // '/'
                        if(nextChar == '*')
                        {
                            if(parseMode)
                                id = 342;
                            advance();
                            if(nextChar != -1 && nextChar != 10)
                                advance(); // the opening '*' does not close it: "/*/" goes on
                            boolean closed = false;
                            while(nextChar != -1)
                            {
                                if(currentChar == '*' && nextChar == '/')
                                {
                                    closed = true;
                                    break;
                                }
                                if(nextChar == 10)
                                {
                                    if(mode == Dialect.CPG)
                                        HighlightRecorder.markLineStart(charPosition);
                                    advance();
                                    while(nextChar == ' ' || nextChar == '\t') 
                                        advance();
                                    continue;
                                }
                                advance();
                            }

                            if(closed)
                            {
                                if(mode == Dialect.CPG)
                                    HighlightRecorder.markComment(tokenStart, charPosition);
                                advance();
                                break;
                            }
                            if(!parseMode)
                            {
                                id = 339;
                                break;
                            }
                            commentPending = true;
                            break;
                        }
                        if(nextChar == '/')
                        {
                            if(parseMode)
                                id = 342;
                            for(; nextChar != -1 && nextChar != 10 && nextChar != 13; advance());
                            if(mode == Dialect.CPG)
                                HighlightRecorder.markComment(tokenStart, charPosition - 1);
                            break;
                        }
                        if(nextChar == '=')
                        {
                            id = parseMode ? 343 : 327;
                            advance();
                            break;
                        }
                        id = parseMode ? 343 : '/';
                        break;

                    case 33: // '!'
                        id = parseMode ? 343 : '!';
                        if(nextChar == '=')
                        {
                            if(!parseMode)
                                id = 323;
                            advance();
                        }
                        break;

                    case 10: // '\n'
                        if(mode == Dialect.CPG)
                            HighlightRecorder.markLineStart(tokenStart);
                        break;

                    case 34: // '"'
                        do
                        {
                            if(nextChar == '"' || nextChar == 10 || nextChar == 13 || nextChar == -1)
                                break;
                            if(nextChar == 92)
                            {
                                advance();
                                if(nextChar == -1 || nextChar == 10 || nextChar == 13)
                                    break;
                            }
                            advance();
                        } while(true);
                        id = 312;
                        if(nextChar == '"')
                        {
                            advance();
                            break;
                        }
                        if(!parseMode)
                            id = 339;
                        break;

                    case 38: // '&'
                        id = parseMode ? 343 : '&';
                        if(nextChar == '=')
                        {
                            if(!parseMode)
                                id = 334;
                            advance();
                            break;
                        }
                        if(nextChar == '&')
                        {
                            if(!parseMode)
                                id = 324;
                            advance();
                        }
                        break;

                    case 124: // '|'
                        id = parseMode ? 343 : '|';
                        if(nextChar == '=')
                        {
                            if(!parseMode)
                                id = 336;
                            advance();
                            break;
                        }
                        if(nextChar == '|')
                        {
                            if(!parseMode)
                                id = 325;
                            advance();
                        }
                        break;

                    case 43: // '+'
                        id = parseMode ? 343 : '+';
                        if(nextChar == '=')
                        {
                            if(!parseMode)
                                id = 329;
                            advance();
                            break;
                        }
                        if(nextChar == '+')
                        {
                            if(!parseMode)
                                id = 315;
                            advance();
                        }
                        break;

                    case 94: // '^'
                        id = parseMode ? 343 : '^';
                        if(nextChar == '=')
                        {
                            if(!parseMode)
                                id = 335;
                            advance();
                        }
                        break;

                    case 42: // '*'
                        id = parseMode ? 343 : '*';
                        if(nextChar == '=')
                        {
                            if(!parseMode)
                                id = 326;
                            advance();
                        }
                        break;

                    case 37: // '%'
                        id = parseMode ? 343 : '%';
                        if(nextChar == '=')
                        {
                            if(!parseMode)
                                id = 328;
                            advance();
                        }
                        break;

                    case 60: // '<'
                        id = parseMode ? 343 : '<';
                        if(nextChar == '=')
                        {
                            if(!parseMode)
                                id = 320;
                            advance();
                            break;
                        }
                        if(nextChar == '<')
                        {
                            if(!parseMode)
                                id = 317;
                            advance();
                            if(nextChar == '=')
                            {
                                if(!parseMode)
                                    id = 331;
                                advance();
                            }
                        }
                        break;

                    case 64: // '@'
                        id = parseMode ? 343 : '@';
                        break;

                    case 39: // '\''
                        if(nextChar == 39 || nextChar == 92 || nextChar == 10 || nextChar == 13)
                        {
                            if(nextChar == 92)
                            {
                                advance();
                                if(nextChar != -1)
                                    advance();
                                for(; nextChar != -1 && nextChar != '\''; advance())
                                    if(nextChar == 10 || nextChar == 13)
                                        break;

                                if(nextChar == '\'')
                                {
                                    id = parseMode ? 312 : 311;
                                    advance();
                                    break;
                                }
                                id = 339;
                            } else
                            {
                                id = 339;
                            }
                            break;
                        }
                        advance();
                        id = parseMode ? 312 : 311;
                        if(nextChar == '\'')
                            advance();
                        else
                            id = 339;
                        break;

                    case -1: 
                        id = 0;
                        break;
                }
            }
            if((mode == Dialect.INFO || mode == Dialect.INFO2) && id != -1)
            {
                int depth = mode == Dialect.INFO ? 0 : 1;
                if(id == 123)
                    braceCount++;
                else
                if(id == 125 && --braceCount == depth)
                    id = 340;
                if(braceCount > depth && id != 0)
                    id = -1;
            }
        }
        p.x = tokenStart;
        p.y = charPosition - 1;
        if(mode == Dialect.CPG && id != 0)
            HighlightRecorder.markToken(tokenStart, charPosition - 1, (short)id);
        return id;
    }

    public void setRawMode(boolean raw)
    {
        rawMode = raw;
    }

    public void putEntry(String message, Point2 p)
    {
        setTokenValue(message, p, true, false);
    }

    public void setTokenValue(String message, Point2 p, boolean chars, boolean ignoreLiteralValue)
    {
        if(literalValue != null && !ignoreLiteralValue)
        {
            if(message == null && p == null)
                literalValue = null;
            return;
        }
        if(p != null)
            literalValue = TextUtils.formatMessage(sourceName, message, source, sourceLimit, p.x, (p.y - p.x) + 1, rawMode, chars);
        else
            literalValue = message;
        state = 2;
    }

    public void setTokenValue(String message, int start, int end)
    {
        setTokenValue(message, start, end, true);
    }

    public void setTokenValue(String message, int start, int end, boolean chars)
    {
        literalValue = TextUtils.formatMessage(sourceName, message, source, sourceLimit, start, (end - start) + 1, rawMode, chars);
        state = 2;
    }

    public void reportError(String message, String alternateMessage, int start, int end, boolean chars)
    {
        String chosen = useAlternate ? alternateMessage : message;
        literalValue = TextUtils.formatMessage(sourceName, chosen, source, sourceLimit, start, (end - start) + 1, rawMode, chars);
        state = 2;
    }

    public String getLiteralValue()
    {
        return literalValue;
    }

    public int getLineOf(int offset)
    {
        return TextUtils.countLines(offset, source, sourceLimit);
    }

    public int size()
    {
        return state;
    }

    private static char[] toCharArrayFixed(java.lang.String s)
    {
        char chars[] = s.toCharArray();
        if(chars.length == 1)
            chars[0] ^= 0x7a;
        return chars;
    }

    private static java.lang.String xorDecode(char chars[])
    {
        int i = chars.length;
        for(int j = 0; i > j; j++)
        {
            chars[j] ^= j % 5 != 0 ? j % 5 != 1 ? j % 5 != 2 ? j % 5 != 3 ? 'z' : '%' : 'w' : '\021' : 'P';
            i = chars.length;
        }

        return (new String(chars)).intern();
    }

    private static final CharKind charClasses[];
    private char tokenBuffer[];
    private int tokenLength;
    private boolean parseMode;
    private char source[];
    private int sourceLimit;
    private boolean commentPending;
    private static final CaseMatcher keywordTable[];
    private static final CaseMatcher assertKeyword;
    private static final CaseMatcher enumKeyword;
    private String sourceName;
    private String literalValue;
    private int state;
    private int readPosition;
    private int currentChar;
    private int nextChar;
    private int charPosition;
    private int prevCharPosition;
    private int backslashRun;
    private Dialect mode;
    private boolean assertEnabled;
    private boolean enumEnabled;
    private boolean rawMode;
    private boolean useAlternate;
    private static final int VALUE_STATE = 2;
    private static final int MAX_KEYWORD_LENGTH = 12;
    private static final int EOF_CHAR = -1;
    private static String messages[];

    static 
    {
        messages = (new String[] {
                xorDecode(toCharArrayFixed("")), xorDecode(toCharArrayFixed("")), xorDecode(toCharArrayFixed("")), xorDecode(toCharArrayFixed("")), xorDecode(toCharArrayFixed(""))
            });
    }
}
