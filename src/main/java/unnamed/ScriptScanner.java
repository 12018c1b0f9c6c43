package unnamed;

import java.util.Stack;

/**
 * Tokenizer for indentation-based (Python-style) source code. It produces
 * tokens with indent/dedent tracking, and can also restyle a character
 * buffer in place for syntax highlighting.
 */
public class ScriptScanner implements TokenIndex, MatchStep {

    // ---------- character classification tables ----------

    private static CharClass[] strictCharClasses;

    static {
        strictCharClasses = new CharClass[] {
            CharClass.NONE, //00 (0)
            CharClass.NONE, //01 (1)
            CharClass.NONE, //02 (2)
            CharClass.NONE, //03 (3)
            CharClass.NONE, //04 (4)
            CharClass.NONE, //05 (5)
            CharClass.NONE, //06 (6)
            CharClass.NONE, //07 (7)
            CharClass.NONE, //08 (8)
            CharClass.NONE, //09 (9)
            CharClass.NONE, //0A (10)
            CharClass.NONE, //0B (11)
            CharClass.NONE, //0C (12)
            CharClass.NONE, //0D (13)
            CharClass.NONE, //0E (14)
            CharClass.NONE, //0F (15)
            CharClass.NONE, //10 (16)
            CharClass.NONE, //11 (17)
            CharClass.NONE, //12 (18)
            CharClass.NONE, //13 (19)
            CharClass.NONE, //14 (20)
            CharClass.NONE, //15 (21)
            CharClass.NONE, //16 (22)
            CharClass.NONE, //17 (23)
            CharClass.NONE, //18 (24)
            CharClass.NONE, //19 (25)
            CharClass.NONE, //1A (26)
            CharClass.NONE, //1B (27)
            CharClass.NONE, //1C (28)
            CharClass.NONE, //1D (29)
            CharClass.NONE, //1E (30)
            CharClass.NONE, //1F (31)
            CharClass.NONE, //20 (32) SPACE
            CharClass.NONE, //21 (33) !
            CharClass.NONE, //22 (34) "
            CharClass.NONE, //23 (35) #
            CharClass.NONE, //24 (36) $
            CharClass.OPERATOR, //25 (37) %
            CharClass.OPERATOR, //26 (38) &
            CharClass.NONE, //27 (39) '
            CharClass.DELIMITER, //28 (40) (
            CharClass.DELIMITER, //29 (41) )
            CharClass.OPERATOR, //2A (42) *
            CharClass.OPERATOR, //2B (43) +
            CharClass.DELIMITER, //2C (44) ,
            CharClass.OPERATOR, //2D (45) -
            CharClass.DELIMITER, //2E (46) .
            CharClass.OPERATOR, //2F (47) /
            CharClass.NONE, //30 (48) 0
            CharClass.NONE, //31 (49) 1
            CharClass.NONE, //32 (50) 2
            CharClass.NONE, //33 (51) 3
            CharClass.NONE, //34 (52) 4
            CharClass.NONE, //35 (53) 5
            CharClass.NONE, //36 (54) 6
            CharClass.NONE, //37 (55) 7
            CharClass.NONE, //38 (56) 8
            CharClass.NONE, //39 (57) 9
            CharClass.DELIMITER, //3A (58) :
            CharClass.DELIMITER, //3B (59) ;
            CharClass.OPERATOR, //3C (60) <
            CharClass.DELIMITER, //3D (61) =
            CharClass.OPERATOR, //3E (62) >
            CharClass.NONE, //3F (63) ?
            CharClass.DELIMITER, //40 (64) @
            CharClass.NONE, //41 (65) A
            CharClass.NONE, //42 (66) B
            CharClass.NONE, //43 (67) C
            CharClass.NONE, //44 (68) D
            CharClass.NONE, //45 (69) E
            CharClass.NONE, //46 (70) F
            CharClass.NONE, //47 (71) G
            CharClass.NONE, //48 (72) H
            CharClass.NONE, //49 (73) I
            CharClass.NONE, //4A (74) J
            CharClass.NONE, //4B (75) K
            CharClass.NONE, //4C (76) L
            CharClass.NONE, //4D (77) M
            CharClass.NONE, //4E (78) N
            CharClass.NONE, //4F (79) O
            CharClass.NONE, //50 (80) P
            CharClass.NONE, //51 (81) Q
            CharClass.NONE, //52 (82) R
            CharClass.NONE, //53 (83) S
            CharClass.NONE, //54 (84) T
            CharClass.NONE, //55 (85) U
            CharClass.NONE, //56 (86) V
            CharClass.NONE, //57 (87) W
            CharClass.NONE, //58 (88) X
            CharClass.NONE, //59 (89) Y
            CharClass.NONE, //5A (90) Z
            CharClass.DELIMITER, //5B (91) [
            CharClass.NONE, //5C (92) \
            CharClass.DELIMITER, //5D (93) ]
            CharClass.OPERATOR, //5E (94) ^
            CharClass.NONE, //5F (95) _
            CharClass.NONE, //60 (96) `
            CharClass.NONE, //61 (97) a
            CharClass.NONE, //62 (98) b
            CharClass.NONE, //63 (99) c
            CharClass.NONE, //64 (100) d
            CharClass.NONE, //65 (101) e
            CharClass.NONE, //66 (102) f
            CharClass.NONE, //67 (103) g
            CharClass.NONE, //68 (104) h
            CharClass.NONE, //69 (105) i
            CharClass.NONE, //6A (106) j
            CharClass.NONE, //6B (107) k
            CharClass.NONE, //6C (108) l
            CharClass.NONE, //6D (109) m
            CharClass.NONE, //6E (110) n
            CharClass.NONE, //6F (111) o
            CharClass.NONE, //70 (112) p
            CharClass.NONE, //71 (113) q
            CharClass.NONE, //72 (114) r
            CharClass.NONE, //73 (115) s
            CharClass.NONE, //74 (116) t
            CharClass.NONE, //75 (117) u
            CharClass.NONE, //76 (118) v
            CharClass.NONE, //77 (119) w
            CharClass.NONE, //78 (120) x
            CharClass.NONE, //79 (121) y
            CharClass.NONE, //7A (122) z
            CharClass.DELIMITER, //7B (123)
            CharClass.OPERATOR, //7C (124) |
            CharClass.DELIMITER, //7D (125)
            CharClass.OPERATOR, //7E (126) ~
            CharClass.NONE, //7F (127) DEL
            CharClass.NONE, //80 (128) PAD
            CharClass.NONE, //81 (129) HOP
            CharClass.NONE, //82 (130) BPH
            CharClass.NONE, //83 (131) NBH
            CharClass.NONE, //84 (132) IND
            CharClass.NONE, //85 (133) NEL
            CharClass.NONE, //86 (134) SSA
            CharClass.NONE, //87 (135) ESA
            CharClass.NONE, //88 (136) HTS
            CharClass.NONE, //89 (137) HTJ
            CharClass.NONE, //8A (138) VTS
            CharClass.NONE, //8B (139) PLD
            CharClass.NONE, //8C (140) PLU
            CharClass.NONE, //8D (141) RI
            CharClass.NONE, //8E (142) SS2
            CharClass.NONE, //8F (143) SS3
            CharClass.NONE, //90 (144) DCS
            CharClass.NONE, //91 (145) PU1
            CharClass.NONE, //92 (146) PU2
            CharClass.NONE, //93 (147) STS
            CharClass.NONE, //94 (148) CCH
            CharClass.NONE, //95 (149) MW
            CharClass.NONE, //96 (150) SPA
            CharClass.NONE, //97 (151) EPA
            CharClass.NONE, //98 (152) SOS
            CharClass.NONE, //99 (153) SGC
            CharClass.NONE, //9A (154) SCI
            CharClass.NONE, //9B (155) CSI
            CharClass.NONE, //9C (156) ST
            CharClass.NONE, //9D (157) OSC
            CharClass.NONE, //9E (158) PM
            CharClass.NONE, //9F (159) APC
            CharClass.NONE, //A0 (160) NBSP
            CharClass.NONE, //A1 (161)
            CharClass.NONE, //A2 (162)
            CharClass.NONE, //A3 (163)
            CharClass.NONE, //A4 (164)
            CharClass.NONE, //A5 (165)
            CharClass.NONE, //A6 (166)
            CharClass.NONE, //A7 (167)
            CharClass.NONE, //A8 (168)
            CharClass.NONE, //A9 (169)
            CharClass.NONE, //AA (170)
            CharClass.NONE, //AB (171)
            CharClass.NONE, //AC (172)
            CharClass.NONE, //AD (173)
            CharClass.NONE, //AE (174)
            CharClass.NONE, //AF (175)
            CharClass.NONE, //B0 (176)
            CharClass.NONE, //B1 (177)
            CharClass.NONE, //B2 (178)
            CharClass.NONE, //B3 (179)
            CharClass.NONE, //B4 (180)
            CharClass.NONE, //B5 (181)
            CharClass.NONE, //B6 (182)
            CharClass.NONE, //B7 (183)
            CharClass.NONE, //B8 (184)
            CharClass.NONE, //B9 (185)
            CharClass.NONE, //BA (186)
            CharClass.NONE, //BB (187)
            CharClass.NONE, //BC (188)
            CharClass.NONE, //BD (189)
            CharClass.NONE, //BE (190)
            CharClass.NONE, //BF (191)
            CharClass.NONE, //C0 (192)
            CharClass.NONE, //C1 (193)
            CharClass.NONE, //C2 (194)
            CharClass.NONE, //C3 (195)
            CharClass.NONE, //C4 (196)
            CharClass.NONE, //C5 (197)
            CharClass.NONE, //C6 (198)
            CharClass.NONE, //C7 (199)
            CharClass.NONE, //C8 (200)
            CharClass.NONE, //C9 (201)
            CharClass.NONE, //CA (202)
            CharClass.NONE, //CB (203)
            CharClass.NONE, //CC (204)
            CharClass.NONE, //CD (205)
            CharClass.NONE, //CE (206)
            CharClass.NONE, //CF (207)
            CharClass.NONE, //D0 (208)
            CharClass.NONE, //D1 (209)
            CharClass.NONE, //D2 (210)
            CharClass.NONE, //D3 (211)
            CharClass.NONE, //D4 (212)
            CharClass.NONE, //D5 (213)
            CharClass.NONE, //D6 (214)
            CharClass.NONE, //D7 (215)
            CharClass.NONE, //D8 (216)
            CharClass.NONE, //D9 (217)
            CharClass.NONE, //DA (218)
            CharClass.NONE, //DB (219)
            CharClass.NONE, //DC (220)
            CharClass.NONE, //DD (221)
            CharClass.NONE, //DE (222)
            CharClass.NONE, //DF (223)
            CharClass.NONE, //E0 (224)
            CharClass.NONE, //E1 (225)
            CharClass.NONE, //E2 (226)
            CharClass.NONE, //E3 (227)
            CharClass.NONE, //E4 (228)
            CharClass.NONE, //E5 (229)
            CharClass.NONE, //E6 (230)
            CharClass.NONE, //E7 (231)
            CharClass.NONE, //E8 (232)
            CharClass.NONE, //E9 (233)
            CharClass.NONE, //EA (234)
            CharClass.NONE, //EB (235)
            CharClass.NONE, //EC (236)
            CharClass.NONE, //ED (237)
            CharClass.NONE, //EE (238)
            CharClass.NONE, //EF (239)
            CharClass.NONE, //F0 (240)
            CharClass.NONE, //F1 (241)
            CharClass.NONE, //F2 (242)
            CharClass.NONE, //F3 (243)
            CharClass.NONE, //F4 (244)
            CharClass.NONE, //F5 (245)
            CharClass.NONE, //F6 (246)
            CharClass.NONE, //F7 (247)
            CharClass.NONE, //F8 (248)
            CharClass.NONE, //F9 (249)
            CharClass.NONE, //FA (250)
            CharClass.NONE, //FB (251)
            CharClass.NONE, //FC (252)
            CharClass.NONE, //FD (253)
            CharClass.NONE, //FE (254)
            CharClass.NONE  //FF (255)
        };
    }

    private static CharClass[] looseCharClasses;

    static {
        looseCharClasses = new CharClass[] {
            CharClass.NONE, //00 (0)
            CharClass.NONE, //01 (1)
            CharClass.NONE, //02 (2)
            CharClass.NONE, //03 (3)
            CharClass.NONE, //04 (4)
            CharClass.NONE, //05 (5)
            CharClass.NONE, //06 (6)
            CharClass.NONE, //07 (7)
            CharClass.NONE, //08 (8)
            CharClass.NONE, //09 (9)
            CharClass.NONE, //0A (10)
            CharClass.NONE, //0B (11)
            CharClass.NONE, //0C (12)
            CharClass.NONE, //0D (13)
            CharClass.NONE, //0E (14)
            CharClass.NONE, //0F (15)
            CharClass.NONE, //10 (16)
            CharClass.NONE, //11 (17)
            CharClass.NONE, //12 (18)
            CharClass.NONE, //13 (19)
            CharClass.NONE, //14 (20)
            CharClass.NONE, //15 (21)
            CharClass.NONE, //16 (22)
            CharClass.NONE, //17 (23)
            CharClass.NONE, //18 (24)
            CharClass.NONE, //19 (25)
            CharClass.NONE, //1A (26)
            CharClass.NONE, //1B (27)
            CharClass.NONE, //1C (28)
            CharClass.NONE, //1D (29)
            CharClass.NONE, //1E (30)
            CharClass.NONE, //1F (31)
            CharClass.NONE, //20 (32) SPACE
            CharClass.NONE, //21 (33) !
            CharClass.NONE, //22 (34) "
            CharClass.NONE, //23 (35) #
            CharClass.NONE, //24 (36) $
            CharClass.OPERATOR, //25 (37) %
            CharClass.OPERATOR, //26 (38) &
            CharClass.NONE, //27 (39) '
            CharClass.DELIMITER, //28 (40) (
            CharClass.DELIMITER, //29 (41) )
            CharClass.OPERATOR, //2A (42) *
            CharClass.OPERATOR, //2B (43) +
            CharClass.DELIMITER, //2C (44) ,
            CharClass.OPERATOR, //2D (45) -
            CharClass.DELIMITER, //2E (46) .
            CharClass.OPERATOR, //2F (47) /
            CharClass.NONE, //30 (48) 0
            CharClass.NONE, //31 (49) 1
            CharClass.NONE, //32 (50) 2
            CharClass.NONE, //33 (51) 3
            CharClass.NONE, //34 (52) 4
            CharClass.NONE, //35 (53) 5
            CharClass.NONE, //36 (54) 6
            CharClass.NONE, //37 (55) 7
            CharClass.NONE, //38 (56) 8
            CharClass.NONE, //39 (57) 9
            CharClass.DELIMITER, //3A (58) :
            CharClass.DELIMITER, //3B (59) ;
            CharClass.OPERATOR, //3C (60) <
            CharClass.DELIMITER, //3D (61) =
            CharClass.OPERATOR, //3E (62) >
            CharClass.NONE, //3F (63) ?
            CharClass.DELIMITER, //40 (64) @
            CharClass.NONE, //41 (65) A
            CharClass.NONE, //42 (66) B
            CharClass.NONE, //43 (67) C
            CharClass.NONE, //44 (68) D
            CharClass.NONE, //45 (69) E
            CharClass.NONE, //46 (70) F
            CharClass.NONE, //47 (71) G
            CharClass.NONE, //48 (72) H
            CharClass.NONE, //49 (73) I
            CharClass.NONE, //4A (74) J
            CharClass.NONE, //4B (75) K
            CharClass.NONE, //4C (76) L
            CharClass.NONE, //4D (77) M
            CharClass.NONE, //4E (78) N
            CharClass.NONE, //4F (79) O
            CharClass.NONE, //50 (80) P
            CharClass.NONE, //51 (81) Q
            CharClass.NONE, //52 (82) R
            CharClass.NONE, //53 (83) S
            CharClass.NONE, //54 (84) T
            CharClass.NONE, //55 (85) U
            CharClass.NONE, //56 (86) V
            CharClass.NONE, //57 (87) W
            CharClass.NONE, //58 (88) X
            CharClass.NONE, //59 (89) Y
            CharClass.NONE, //5A (90) Z
            CharClass.DELIMITER, //5B (91) [
            CharClass.NONE, //5C (92) \
            CharClass.DELIMITER, //5D (93) ]
            CharClass.OPERATOR, //5E (94) ^
            CharClass.NONE, //5F (95) _
            CharClass.DELIMITER, //60 (96) `
            CharClass.NONE, //61 (97) a
            CharClass.NONE, //62 (98) b
            CharClass.NONE, //63 (99) c
            CharClass.NONE, //64 (100) d
            CharClass.NONE, //65 (101) e
            CharClass.NONE, //66 (102) f
            CharClass.NONE, //67 (103) g
            CharClass.NONE, //68 (104) h
            CharClass.NONE, //69 (105) i
            CharClass.NONE, //6A (106) j
            CharClass.NONE, //6B (107) k
            CharClass.NONE, //6C (108) l
            CharClass.NONE, //6D (109) m
            CharClass.NONE, //6E (110) n
            CharClass.NONE, //6F (111) o
            CharClass.NONE, //70 (112) p
            CharClass.NONE, //71 (113) q
            CharClass.NONE, //72 (114) r
            CharClass.NONE, //73 (115) s
            CharClass.NONE, //74 (116) t
            CharClass.NONE, //75 (117) u
            CharClass.NONE, //76 (118) v
            CharClass.NONE, //77 (119) w
            CharClass.NONE, //78 (120) x
            CharClass.NONE, //79 (121) y
            CharClass.NONE, //7A (122) z
            CharClass.DELIMITER, //7B (123)
            CharClass.OPERATOR, //7C (124) |
            CharClass.DELIMITER, //7D (125)
            CharClass.OPERATOR, //7E (126) ~
            CharClass.NONE, //7F (127) DEL
            CharClass.NONE, //80 (128) PAD
            CharClass.NONE, //81 (129) HOP
            CharClass.NONE, //82 (130) BPH
            CharClass.NONE, //83 (131) NBH
            CharClass.NONE, //84 (132) IND
            CharClass.NONE, //85 (133) NEL
            CharClass.NONE, //86 (134) SSA
            CharClass.NONE, //87 (135) ESA
            CharClass.NONE, //88 (136) HTS
            CharClass.NONE, //89 (137) HTJ
            CharClass.NONE, //8A (138) VTS
            CharClass.NONE, //8B (139) PLD
            CharClass.NONE, //8C (140) PLU
            CharClass.NONE, //8D (141) RI
            CharClass.NONE, //8E (142) SS2
            CharClass.NONE, //8F (143) SS3
            CharClass.NONE, //90 (144) DCS
            CharClass.NONE, //91 (145) PU1
            CharClass.NONE, //92 (146) PU2
            CharClass.NONE, //93 (147) STS
            CharClass.NONE, //94 (148) CCH
            CharClass.NONE, //95 (149) MW
            CharClass.NONE, //96 (150) SPA
            CharClass.NONE, //97 (151) EPA
            CharClass.NONE, //98 (152) SOS
            CharClass.NONE, //99 (153) SGC
            CharClass.NONE, //9A (154) SCI
            CharClass.NONE, //9B (155) CSI
            CharClass.NONE, //9C (156) ST
            CharClass.NONE, //9D (157) OSC
            CharClass.NONE, //9E (158) PM
            CharClass.NONE, //9F (159) APC
            CharClass.NONE, //A0 (160) NBSP
            CharClass.NONE, //A1 (161)
            CharClass.NONE, //A2 (162)
            CharClass.NONE, //A3 (163)
            CharClass.NONE, //A4 (164)
            CharClass.NONE, //A5 (165)
            CharClass.NONE, //A6 (166)
            CharClass.NONE, //A7 (167)
            CharClass.NONE, //A8 (168)
            CharClass.NONE, //A9 (169)
            CharClass.NONE, //AA (170)
            CharClass.NONE, //AB (171)
            CharClass.NONE, //AC (172)
            CharClass.NONE, //AD (173)
            CharClass.NONE, //AE (174)
            CharClass.NONE, //AF (175)
            CharClass.NONE, //B0 (176)
            CharClass.NONE, //B1 (177)
            CharClass.NONE, //B2 (178)
            CharClass.NONE, //B3 (179)
            CharClass.NONE, //B4 (180)
            CharClass.NONE, //B5 (181)
            CharClass.NONE, //B6 (182)
            CharClass.NONE, //B7 (183)
            CharClass.NONE, //B8 (184)
            CharClass.NONE, //B9 (185)
            CharClass.NONE, //BA (186)
            CharClass.NONE, //BB (187)
            CharClass.NONE, //BC (188)
            CharClass.NONE, //BD (189)
            CharClass.NONE, //BE (190)
            CharClass.NONE, //BF (191)
            CharClass.NONE, //C0 (192)
            CharClass.NONE, //C1 (193)
            CharClass.NONE, //C2 (194)
            CharClass.NONE, //C3 (195)
            CharClass.NONE, //C4 (196)
            CharClass.NONE, //C5 (197)
            CharClass.NONE, //C6 (198)
            CharClass.NONE, //C7 (199)
            CharClass.NONE, //C8 (200)
            CharClass.NONE, //C9 (201)
            CharClass.NONE, //CA (202)
            CharClass.NONE, //CB (203)
            CharClass.NONE, //CC (204)
            CharClass.NONE, //CD (205)
            CharClass.NONE, //CE (206)
            CharClass.NONE, //CF (207)
            CharClass.NONE, //D0 (208)
            CharClass.NONE, //D1 (209)
            CharClass.NONE, //D2 (210)
            CharClass.NONE, //D3 (211)
            CharClass.NONE, //D4 (212)
            CharClass.NONE, //D5 (213)
            CharClass.NONE, //D6 (214)
            CharClass.NONE, //D7 (215)
            CharClass.NONE, //D8 (216)
            CharClass.NONE, //D9 (217)
            CharClass.NONE, //DA (218)
            CharClass.NONE, //DB (219)
            CharClass.NONE, //DC (220)
            CharClass.NONE, //DD (221)
            CharClass.NONE, //DE (222)
            CharClass.NONE, //DF (223)
            CharClass.NONE, //E0 (224)
            CharClass.NONE, //E1 (225)
            CharClass.NONE, //E2 (226)
            CharClass.NONE, //E3 (227)
            CharClass.NONE, //E4 (228)
            CharClass.NONE, //E5 (229)
            CharClass.NONE, //E6 (230)
            CharClass.NONE, //E7 (231)
            CharClass.NONE, //E8 (232)
            CharClass.NONE, //E9 (233)
            CharClass.NONE, //EA (234)
            CharClass.NONE, //EB (235)
            CharClass.NONE, //EC (236)
            CharClass.NONE, //ED (237)
            CharClass.NONE, //EE (238)
            CharClass.NONE, //EF (239)
            CharClass.NONE, //F0 (240)
            CharClass.NONE, //F1 (241)
            CharClass.NONE, //F2 (242)
            CharClass.NONE, //F3 (243)
            CharClass.NONE, //F4 (244)
            CharClass.NONE, //F5 (245)
            CharClass.NONE, //F6 (246)
            CharClass.NONE, //F7 (247)
            CharClass.NONE, //F8 (248)
            CharClass.NONE, //F9 (249)
            CharClass.NONE, //FA (250)
            CharClass.NONE, //FB (251)
            CharClass.NONE, //FC (252)
            CharClass.NONE, //FD (253)
            CharClass.NONE, //FE (254)
            CharClass.NONE  //FF (255)
        };
    }

    /**
     * @return {@code true} if {@code codePoint} is a valid identifier-start
     *   character (all Unicode identifier start chars, '_' and a few extras)
     */
    private static boolean isIdentStart(int codePoint) {
        if (Character.isUnicodeIdentifierStart(codePoint)) return true;
        if (codePoint == '_') return true;
        return (codePoint < 0xFFFF) && (charFlags[codePoint] & IDENT_START_EXTRA) != 0;
    }

    /**
     * @return {@code true} if {@code codePoint} is a valid identifier-part
     *   character (all Unicode identifier part chars and a few extras)
     */
    private static boolean isIdentPart(int codePoint) {
        if (Character.isUnicodeIdentifierPart(codePoint)) return true;
        if (codePoint >= 0x10000) return false;
        return (charFlags[codePoint] & IDENT_PART_EXTRA) != 0;
    }

    /**
     * @param extra     settings object
     * @param buffer    array (char)
     * @param offset    end of the source text
     * @param label     text string
     */
    public void writeChars(Object extra, char[] buffer, int offset, String label) {
        beginScanWith((Settings) extra, buffer, offset, label, Dialect.CSD);
    }

    /**
     * @param settings  setting object
     * @param buffer    array (char)
     * @param offset    end of the source text
     * @param sourceName    text string
     * @param dialect   dialect
     */
    public void beginScanWith(Settings settings, char[] buffer, int offset, String sourceName, Dialect dialect) {
        result = null;
        status = 0;
        this.sourceName = sourceName;
        scanMode = false;

        this.sourceEnd = offset;
        this.pos = 0;
        this.dialect = dialect;

        strictMode = settings == null || settings.getLocalBoolean(66);

        if (strictMode) {
            keywords = keywordTableStrict;
            charClasses = strictCharClasses;
        } else {
            keywords = keywordTableLoose;
            charClasses = looseCharClasses;
        }

        source = buffer;
        keepEscapes = false;
        indentStack = new Stack();
        indentStack.push(0);
        pendingCount = 0;
        atEnd = false;
        bracketDepth = 0;

        advance();
    }

    /**
     * @return the completed scan result
     */
    public String finishScan() {
        source = null;
        indentStack = null;
        String scanResult = result;
        result = null;
        return scanResult;
    }

    /**
     * @param settings      setting object
     * @param source        array (char) of input source
     * @param sourceOffset  per-character style array, updated in place
     * @param start         range start
     * @param end           range end
     * @param regexFlags    flags
     * @param parseFlags    flags
     * @param errorSink     receives the first changed index, may be null
     */
    public int match(Settings settings, char[] source, char[] sourceOffset, int start, int end, int regexFlags, int parseFlags, ErrorSink errorSink) {
        dialect = Dialect.CSD;
        scanMode = true;

        strictMode = settings == null || settings.getLocalBoolean(66);

        if (strictMode) {
            keywords = keywordTableStrict;
            charClasses = strictCharClasses;
        } else {
            keywords = keywordTableLoose;
            charClasses = looseCharClasses;
        }

        this.regexFlags = regexFlags;
        this.parseFlags = parseFlags;
        int regexFlagsStart = this.regexFlags;

        this.source = source;
        sourceEnd = end;
        indentStack = null;
        pendingCount = 0;
        atEnd = false;
        bracketDepth = 0;

        pos = start;
        while ((pos < sourceEnd) && ((sourceOffset[pos] & 0x200) != 0)) {
            pos++;
        }

        advance();

        int changeIndex = -1;
        int srcPos = charPos;
        Point2 range = new Point2();

        int token;
        while ((token = findIndex(range)) != 0) {
            while (srcPos < range.x) {
                char ch = sourceOffset[srcPos];
                if (((ch & 0x200) == 0) && ((ch & 0x100) == 0)) {
                    sourceOffset[srcPos] = (char) (ch & 0xFF00);
                    if ((changeIndex < 0) && (sourceOffset[srcPos] != ch)) {
                        changeIndex = srcPos;
                    }
                }
                srcPos++;
            }

            int mask = 0;
            switch (token) {
                case 0x28:
                case 0x29:
                    mask = 0x0E;
                    break;
                case 0x5B:
                case 0x5D:
                    mask = 0x0F;
                    break;
                case 0x7B:
                case 0x7D:
                    mask = 0x0D;
                    break;
                case 0x130:
                    mask = 0x06;
                    break;
                case 0x131:
                    mask = 0x04;
                    break;
                case 0x132:
                    mask = 0x01;
                    break;
                case 0x143:
                    mask = 0x02;
                    break;
                case 0x144:
                    mask = 0x03;
                    break;
                case 0x145:
                    mask = 0x05;
                    break;
            }

            int i = range.x;
            while (i <= range.y) {
                char ch = sourceOffset[i];
                if (((ch & 0x200) == 0) && ((ch & 0x100) == 0)) {
                    sourceOffset[i] = (char) (ch & 0xFF00);
                    sourceOffset[i] = (char) (sourceOffset[i] | mask);
                    if ((changeIndex < 0) && (sourceOffset[i] != ch)) {
                        changeIndex = srcPos;
                    }
                }
                i++;
            }
            srcPos = i;

            if (this.regexFlags == 0) {
                sourceOffset[range.y] = (char) (sourceOffset[range.y] | 0x80);
            }
            if (regexFlagsStart == 0) {
                sourceOffset[range.x] = (char) (sourceOffset[range.x] | 0x40);
            }
            regexFlagsStart = 0;
        }

        while (srcPos < end) {
            char ch = sourceOffset[srcPos];
            if (((ch & 0x200) == 0) && ((ch & 0x100) == 0)) {
                sourceOffset[srcPos] = (char) (ch & 0xFF00);
                if ((changeIndex < 0) && (sourceOffset[srcPos] != ch)) {
                    changeIndex = srcPos;
                }
            }
            srcPos++;
        }

        this.source = null;
        if (errorSink != null) {
            errorSink.setFirstChange(changeIndex);
        }
        return this.regexFlags;
    }

    private void advance() {
        currentChar = nextChar;
        prevCharPos = charPos;
        charPos = pos;
        if (pos >= sourceEnd) {
            nextChar = END_OF_INPUT;
            return;
        }
        nextChar = source[pos++];
    }

    /**
     * @return token code
     */
    public int findIndex(Point2 range) {
        if (pendingCount > 0) {
            pendingCount--;
            if (pendingCount > 0) {
                range.x = deferredStart;
                range.y = deferredStart - 2;
                return 0x135;
            }

            range.x = pendingStart;
            range.y = pendingEnd;
            return deferredToken;
        }

        if (atEnd) {
            range.x = charPos;
            range.y = charPos;
            return 0;
        }

        int token = -1;
        int tokenBegin = 0;
        int tokenStart = charPos;
        int wordLength = (charPos == 0) || (source[charPos - 1] == '\n') ? 1 : 0;
        int col = 0;

        while (token == -1) {
            tokenBegin = charPos;
            advance();

            if (scanMode && (regexFlags != 0) && (currentChar != END_OF_INPUT)) {
                // continue a string literal left open by the previous chunk
                token = 0x132;
                boolean escape = (regexFlags & REGEX_ESCAPE) != 0;
                int phase = (regexFlags & REGEX_PHASE) != 0 ? 39 : 34;
                boolean phaseFlag = (regexFlags & REGEX_PHASE_FLAG) != 0;

                while (currentChar != END_OF_INPUT) {
                    if (currentChar == '\\') {
                        advance();
                    } else {
                        if (phaseFlag && (currentChar == phase)) {
                            regexFlags = 0;
                            break;
                        }
                        if ((currentChar == phase) && (nextChar == phase)) {
                            advance();
                            if (nextChar == phase) {
                                advance();
                                regexFlags = 0;
                                break;
                            }
                        } else if (escape && (nextChar > 127)) {
                            regexFlags = 0;
                            break;
                        }
                    }
                    advance();
                }
            } else {
                boolean matchedNumber = false;
                boolean numericLiteral = false;
                boolean stringLiteral = false;

                if (isIdentStart(currentChar)) {
                    matchedNumber = true;
                    token = 0x130;

                    int len = 0;
                    identBuffer[len++] = (char) currentChar;

                    while ((nextChar != END_OF_INPUT) && isIdentPart(nextChar)) {
                        if (len < identBuffer.length) {
                            identBuffer[len] = (char) nextChar;
                        }
                        len++;
                        advance();
                    }

                    if ((len == 1) && ((nextChar == 39) || (nextChar == 34))) {
                        if ((identBuffer[0] == 'r') || (identBuffer[0] == 'R')) {
                            advance();
                            matchedNumber = false;
                        } else if ((identBuffer[0] == 'b') || (identBuffer[0] == 'B')) {
                            advance();
                            matchedNumber = false;
                            stringLiteral = strictMode;
                        } else if (!strictMode && ((identBuffer[0] == 'u') || (identBuffer[0] == 'U'))) {
                            matchedNumber = false;
                            advance();
                        }
                    }

                    if ((len == 2) && ((nextChar == 39) || (nextChar == 34))) {
                        String prefix = new String(identBuffer, 0, 2);
                        if (prefix.equalsIgnoreCase(errorMessages[2])) {
                            advance();
                            matchedNumber = false;
                            if (strictMode) {
                                stringLiteral = true;
                            }
                        } else if (!strictMode && prefix.equalsIgnoreCase(errorMessages[0])) {
                            advance();
                            matchedNumber = false;
                        }
                    }

                    // a recognised string prefix skips the keyword lookup
                    if (matchedNumber && (len >= 2) && (len <= TABLE_END)) {
                        int hashKey = (identBuffer[0] + identBuffer[len - 1] * 43 + len * 17) % 71;
                        if ((hashKey >= 0) && (keywords[hashKey] != null)
                                && keywords[hashKey].matchesExact(identBuffer, len)) {
                            token = keywords[hashKey].getLimit();
                        }
                        if (scanMode && (token != 0x130)) {
                            token = 0x143;
                        }
                    }
                } else if (CharClassifier.isDigit(currentChar)
                        || ((currentChar == 46) && CharClassifier.isDigit(nextChar))) {

                    matchedNumber = true;
                    int numStart = prevCharPos;
                    token = 0x131;

                    if ((currentChar == 48)
                            && ((nextChar == END_OF_INPUT) || (nextChar == 111) || (nextChar == 79)
                                || (nextChar == 120) || (nextChar == 88) || (nextChar == 98)
                                || (nextChar == 66))) {
                        if ((nextChar != 120) && (nextChar != 88)) {
                            if ((nextChar != 111) && (nextChar != 79)) {
                                if ((nextChar == 98) || (nextChar == 66)) {
                                    advance();
                                    while ((nextChar == 48) || (nextChar == 49)) {
                                        advance();
                                    }
                                }
                            } else {
                                advance();
                                while (CharClassifier.hasCharFlag(nextChar, 32)) {
                                    advance();
                                }
                            }
                        } else {
                            advance();
                            while (CharClassifier.isHexDigit(nextChar)) {
                                advance();
                            }
                        }

                        if (!strictMode && ((nextChar == 108) || (nextChar == 76))) {
                            advance();
                        }
                    } else {
                        while (CharClassifier.isDigit(nextChar)) {
                            advance();
                        }
                        boolean change = false;
                        if (nextChar == 46) {
                            change = true;
                            advance();
                            while (CharClassifier.isDigit(nextChar)) {
                                advance();
                            }
                        }
                        if ((nextChar == 101) || (nextChar == 69)) {
                            advance();
                            if ((nextChar == 43) || (nextChar == 45)) {
                                advance();
                            }
                            while (CharClassifier.isDigit(nextChar)) {
                                advance();
                            }
                            if ((nextChar == 106) || (nextChar == 74)) {
                                advance();
                            }
                        } else if ((nextChar == 106) || (nextChar == 74)) {
                            advance();
                        } else if (!strictMode && !change && ((nextChar == 108) || (nextChar == 76))) {
                            advance();
                        }
                    }
                }

                if (!matchedNumber) {
                    switch (currentChar) {
                        case 9: // tab
                            if (wordLength != 0) {
                                col += (3 - (col % 3));
                            }
                            break;

                        case 10: // newline '\n'
                            if (wordLength != 0) {
                                col = 0;
                            } else if (bracketDepth > 0) {
                                col = 0;
                            } else {
                                token = 0x133;
                            }
                            break;

                        case 32: // space ' '
                            if (wordLength != 0) {
                                col++;
                            }
                            break;

                        case 33: // '!'
                            if (nextChar == 61) {
                                advance();
                                token = scanMode ? 0x145 : 0x12E;
                                break;
                            }
                            token = 0x142;
                            break;

                        case 39: // single quote (string delimiter)
                        case 34: // double quote (string delimiter)
                        {
                            int quote = currentChar;
                            boolean isTriple = false;

                            if (nextChar == quote) {
                                advance();
                                if (nextChar != quote) {
                                    token = 0x132;
                                    break;
                                }
                                advance();
                                isTriple = true;
                            }

                            while (true) {
                                if ((nextChar != quote)
                                        && (isTriple || ((nextChar != 10) && (nextChar != 13)))
                                        && (nextChar != END_OF_INPUT)) {
                                    if (nextChar == 92) {
                                        advance();
                                        if (nextChar == END_OF_INPUT) {
                                            break;
                                        }
                                        if (nextChar == 13) {
                                            advance();
                                            if (nextChar != 10) {
                                                continue;
                                            }
                                        }
                                    }

                                    if (!stringLiteral || (nextChar <= 127)) {
                                        advance();
                                        continue;
                                    }
                                    if (!scanMode) {
                                        setResultRange(errorMessages[4], charPos, charPos, true);
                                    }
                                }

                                if (!isTriple || (nextChar != quote)) {
                                    break;
                                }
                                advance();
                                if (nextChar != quote) {
                                    continue;
                                }
                                advance();
                                if (nextChar == quote) {
                                    break;
                                }
                            }

                            token = 0x132;

                            if (nextChar == quote) {
                                advance();
                                break;
                            }
                            if (!scanMode) {
                                setResultAt(errorMessages[5], charPos, charPos);
                                token = 0x142;
                                break;
                            }

                            int oldFlags = regexFlags;
                            regexFlags = 0x10001;
                            regexFlags += (quote == 39) ? REGEX_PHASE : 0;
                            regexFlags += stringLiteral ? REGEX_ESCAPE : 0;
                            regexFlags += isTriple ? 0 : REGEX_PHASE_FLAG;

                            if (((parseFlags | oldFlags) & PARSE_FLAG_15) != 0) {
                                regexFlags |= PARSE_FLAG_15;
                            }
                            break;
                        }

                        case 35: // '#' comment start
                            if (scanMode) {
                                token = 0x144;
                            }
                            while ((nextChar != END_OF_INPUT) && (nextChar != 10) && (nextChar != 13)) {
                                advance();
                            }
                            break;

                        case 43: // '+'
                        case 45: // '-'
                        case 38: // '&'
                        case 124: // '|'
                        case 94: // '^'
                        case 37: // '%'
                        case 61: // '='
                            int op = currentChar;
                            if (nextChar == 61) {
                                if (scanMode) {
                                    token = 0x145;
                                } else {
                                    switch (currentChar) {
                                        case 37: // '%'
                                            token = 0x13A;
                                            break;

                                        case 38: // '&'
                                            token = 0x13B;
                                            break;

                                        case 43: // '+'
                                            token = 0x136;
                                            break;

                                        case 45: // '-'
                                            token = 0x137;
                                            break;

                                        case 61: // '='
                                            token = 0x12A;
                                            break;

                                        case 94: // '^'
                                            token = 0x13D;
                                            break;

                                        case 124: // '|'
                                            token = 0x13C;
                                            break;
                                    }
                                }
                                advance();
                            } else if (strictMode && (op == 45) && (nextChar == 62)) {
                                token = scanMode ? 0x145 : 0x12F;
                                advance();
                            } else {
                                token = scanMode ? 0x145 : op;
                            }
                            break;

                        case 60: // '<'
                        case 62: // '>'
                        case 42: // '*'
                        case 47: // '/'
                        {
                            int op2 = currentChar;
                            if (nextChar == op2) {
                                advance();
                                if (nextChar == 61) {
                                    if (scanMode) {
                                        token = 0x145;
                                    } else {
                                        switch (currentChar) {
                                            case 42: // '*'
                                                token = 0x140;
                                                break;

                                            case 47: // '/'
                                                token = 0x141;
                                                break;

                                            case 60: // '<'
                                                token = 0x13E;
                                                break;

                                            case 62: // '>'
                                                token = 0x13F;
                                                break;
                                        }
                                    }
                                    advance();
                                } else if (scanMode) {
                                    token = 0x145;
                                } else {
                                    switch (currentChar) {
                                        case 42: // '*'
                                            token = 0x128;
                                            break;

                                        case 47: // '/'
                                            token = 0x127;
                                            break;

                                        case 60: // '<'
                                            token = 0x125;
                                            break;

                                        case 62: // '>'
                                            token = 0x126;
                                            break;
                                    }
                                }
                            } else if (nextChar == 61) {
                                if (scanMode) {
                                    token = 0x145;
                                } else {
                                    switch (currentChar) {
                                        case 42: // '*'
                                            token = 0x138;
                                            break;

                                        case 47: // '/'
                                            token = 0x139;
                                            break;

                                        case 60: // '<'
                                            token = 0x12C;
                                            break;

                                        case 62: // '>'
                                            token = 0x12B;
                                            break;
                                    }
                                }
                                advance();
                            } else if (!strictMode && (currentChar == 60) && (nextChar == 62)) {
                                advance();
                                token = scanMode ? 0x145 : 0x12D;
                            } else {
                                token = scanMode ? 0x145 : op2;
                            }
                        }
                        break;

                        case 46: // '.' dot or '...'
                            if (strictMode && (nextChar == 46)) {
                                advance();
                                if (nextChar != 46) {
                                    token = scanMode ? 0x145 : 0x2E;
                                    break;
                                }
                                advance();
                                token = 0x129;
                                break;
                            }
                            token = scanMode ? 0x145 : 0x2E;
                            break;

                        default:
                            if (((currentChar & 0xFF) == currentChar)
                                    && (charClasses[currentChar] != CharClass.NONE)) {
                                token = currentChar;

                                if ((token == 0x28) || (token == 0x7B) || (token == 0x5B)) {
                                    bracketDepth++;
                                } else if ((token == 0x29) || (token == 0x7D) || (token == 0x5D)) {
                                    bracketDepth--;
                                }
                            }

                            if (scanMode && ((currentChar & 0xFF) == currentChar)
                                    && (charClasses[currentChar] == CharClass.OPERATOR)) {
                                token = 0x145;
                            }
                            break;

                        case 92: // '\'
                            if (nextChar == 13) {
                                advance();
                            }
                            if (nextChar == 10) {
                                advance();
                            } else {
                                setResultAt(errorMessages[1], charPos, charPos);
                                token = 0x142;
                            }
                            break;

                        case 1048575: // end of input
                            if (scanMode) {
                                return 0;
                            }

                            atEnd = true;
                            range.x = tokenStart;
                            range.y = tokenStart - 1;
                            deferredStart = tokenStart;

                            if (indentStack != null) {
                                pendingCount = indentStack.size() - 1;
                                if (pendingCount > 0) {
                                    pendingStart = tokenStart;
                                    pendingEnd = tokenStart - 2;
                                    deferredToken = 0x135;
                                }
                            }

                            if (wordLength != 0) {
                                if (pendingCount == 0) {
                                    return 0;
                                }
                                pendingCount--;
                                return 0x135;
                            }
                            return 0x133;
                    }
                }
            }
        }

        if (!scanMode && (indentStack != null) && (wordLength != 0)
                && (token != 0x133) && (token != 0)) {
            int top = ((Integer) indentStack.peek()).intValue();
            if (col > top) {
                indentStack.push(col);
                range.x = tokenStart;
                range.y = tokenBegin - 1;
                pendingStart = tokenBegin;
                pendingEnd = charPos - 1;
                pendingCount = 1;
                deferredToken = token;
                return 0x134;
            }
            if (col < top) {
                int dedentCount = 0;
                while (col < ((Integer) indentStack.peek()).intValue()) {
                    indentStack.pop();
                    dedentCount++;
                }
                range.x = tokenStart;
                range.y = tokenStart - 2;
                deferredStart = tokenStart;

                if (col != ((Integer) indentStack.peek()).intValue()) {
                    setResultRange(errorMessages[3], tokenBegin, charPos - 1, true);
                    return 0x142;
                }

                pendingStart = tokenBegin;
                pendingEnd = charPos - 1;
                pendingCount = dedentCount;
                deferredToken = token;
                return 0x135;
            }
        }

        range.x = tokenBegin;
        range.y = charPos - 1;
        if (!scanMode && (token == 0x133)) {
            range.y--;
        }

        return token;
    }

    /**
     * @param keepZeroIndex flag
     */
    public void setKeepEscapes(boolean keepZeroIndex) {
        keepEscapes = keepZeroIndex;
    }

    /**
     * @param message       error message
     * @param messageOffset token range
     */
    public void putEntry(String message, Point2 messageOffset) {
        setResultFromToken(message, messageOffset, true, false);
    }

    /**
     * @param message       error message
     * @param monitor       token range, or null
     * @param isIdentifier  flag
     * @param isError   flag
     */
    public void setResultFromToken(String message, Point2 monitor, boolean isIdentifier, boolean isError) {
        if ((result != null) && !isError) {
            if ((message == null) && (monitor == null)) {
                result = null;
            }
            return;
        }

        if (monitor != null) {
            result = TextUtils.formatMessage(sourceName, message, source, sourceEnd,
                    monitor.x, monitor.y - monitor.x + 1, keepEscapes, isIdentifier);
        } else {
            result = message;
        }
        status = 2;
    }

    /**
     * @param message   error message
     * @param start     range start
     * @param end       range end
     */
    public void setResultAt(String message, int start, int end) {
        setResultRange(message, start, end, true);
    }

    /**
     * @param message           error message
     * @param rangeStart        range start
     * @param rangeEnd      range end
     * @param escapeSequences   flag
     */
    public void setResultRange(String message, int rangeStart, int rangeEnd, boolean escapeSequences) {
        result = TextUtils.formatMessage(sourceName, message, source, sourceEnd,
                rangeStart, rangeEnd - rangeStart + 1, keepEscapes, escapeSequences);
        status = 2;
    }

    /**
     * @param message           error message
     * @param altMessage        error message
     * @param rangeStart        range start
     * @param rangeEnd      range end
     * @param escapeSequences   flag
     */
    public void setResultWithAlt(String message, String altMessage, int rangeStart, int rangeEnd, boolean escapeSequences) {
        String useMessage = useAltText ? altMessage : message;
        result = TextUtils.formatMessage(sourceName, useMessage, source, sourceEnd,
                rangeStart, rangeEnd - rangeStart + 1, keepEscapes, escapeSequences);
        status = 2;
    }

    /**
     * @return the current result message
     */
    public String getResult() {
        return result;
    }

    /**
     * @param position  range start
     * @return line index
     */
    public int toSourceOffset(int position) {
        return TextUtils.countLines(position, source, sourceEnd);
    }

    /**
     * @return scan status (2 once a message has been set)
     */
    public int size() {
        return status;
    }

    //<editor-fold defaultstate="collapsed" desc="string helpers">
    private static char[] toXoredChars(String s) {
        char[] chars = s.toCharArray();

        if (chars.length == 1) {
            chars[0] ^= 0x1A;
        }

        return chars;
    }

    private static String decryptString(char[] chars) {
        int len = chars.length;

        for (int i = 0; len > i; i++) {
            int c;
            switch (i % 5) {
                case 0:
                    c = 0x6C;
                    break;
                case 1:
                    c = 0x5B;
                    break;
                case 2:
                    c = 0x4D;
                    break;
                case 3:
                    c = 0x13;
                    break;
                default:
                    c = 0x1A;
                    break;
            }

            chars[i] ^= c;
        }
        return (new String(chars)).intern();
    }
    //</editor-fold>

    private char[] source;
    private int sourceEnd;
    private CharClass[] charClasses;

    private static final int REGEX_OPEN = 1;
    private static final int REGEX_ESCAPE = 2;
    private static final int REGEX_PHASE = 4;
    private static final int REGEX_PHASE_FLAG = 8;
    private static final int IDENT_START_EXTRA = 1;
    private static final int IDENT_PART_EXTRA = 2;
    private static int[] charFlags;

    static {
        charFlags = new int[0x10000];

        // extra identifier-start characters
        charFlags[0x2118] |= IDENT_START_EXTRA;
        charFlags[0x212E] |= IDENT_START_EXTRA;
        charFlags[0x309B] |= IDENT_START_EXTRA;
        charFlags[0x209C] |= IDENT_START_EXTRA;
        // extra identifier-part characters
        charFlags[0x00B7] |= IDENT_PART_EXTRA;
        charFlags[0x0387] |= IDENT_PART_EXTRA;
        charFlags[0x19DA] |= IDENT_PART_EXTRA;
        for (int id = 0x1369; id <= 0x1371; id++) {
            charFlags[id] |= IDENT_PART_EXTRA;
        }
    }

    private static CaseMatcher[] keywordTableLoose;
    private static CaseMatcher[] keywordTableStrict;

    static {
        keywordTableLoose = new CaseMatcher[] {
            null,
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x11D),
            new CaseMatcher(decryptString(toXoredChars("")), 0x122),
            new CaseMatcher(decryptString(toXoredChars("")), 0x104),
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x11B),
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x10C),
            null,
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x10A),
            new CaseMatcher(decryptString(toXoredChars("")), 0x114),
            new CaseMatcher(decryptString(toXoredChars("")), 0x11C),
            new CaseMatcher(decryptString(toXoredChars("")), 0x110),
            null,
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x106),
            null,
            null,
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x112),
            null,
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x10D),
            null,
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x105),
            new CaseMatcher(decryptString(toXoredChars("")), 0x10F),
            new CaseMatcher(decryptString(toXoredChars("")), 0x111),
            null,
            null,
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x124),
            new CaseMatcher(decryptString(toXoredChars("")), 0x107),
            new CaseMatcher(decryptString(toXoredChars("")), 0x103),
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x11A),
            new CaseMatcher(decryptString(toXoredChars("")), 0x109),
            new CaseMatcher(decryptString(toXoredChars("")), 0x10B),
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x115),
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x116),
            new CaseMatcher(decryptString(toXoredChars("")), 0x123),
            new CaseMatcher(decryptString(toXoredChars("")), 0x121),
            new CaseMatcher(decryptString(toXoredChars("")), 0x102),
            new CaseMatcher(decryptString(toXoredChars("")), 0x11F),
            null,
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x117),
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x113),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x108),
            null,
            null,
            null,
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x11E),
            null
        };

        keywordTableStrict = new CaseMatcher[] {
            null,
            null,
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x122),
            new CaseMatcher(decryptString(toXoredChars("")), 0x104),
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x11B),
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x10C),
            null,
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x10A),
            new CaseMatcher(decryptString(toXoredChars("")), 0x114),
            new CaseMatcher(decryptString(toXoredChars("")), 0x11C),
            new CaseMatcher(decryptString(toXoredChars("")), 0x110),
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x118),
            new CaseMatcher(decryptString(toXoredChars("")), 0x106),
            null,
            null,
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x112),
            new CaseMatcher(decryptString(toXoredChars("")), 0x120),
            null,
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x10E),
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x105),
            new CaseMatcher(decryptString(toXoredChars("")), 0x10F),
            new CaseMatcher(decryptString(toXoredChars("")), 0x111),
            null,
            null,
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x124),
            new CaseMatcher(decryptString(toXoredChars("")), 0x107),
            new CaseMatcher(decryptString(toXoredChars("")), 0x103),
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x11A),
            new CaseMatcher(decryptString(toXoredChars("")), 0x109),
            new CaseMatcher(decryptString(toXoredChars("")), 0x10B),
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x115),
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x116),
            new CaseMatcher(decryptString(toXoredChars("")), 0x123),
            new CaseMatcher(decryptString(toXoredChars("")), 0x121),
            new CaseMatcher(decryptString(toXoredChars("")), 0x102),
            new CaseMatcher(decryptString(toXoredChars("")), 0x11F),
            null,
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x117),
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x113),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x119),
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x108),
            null,
            null,
            null,
            null,
            new CaseMatcher(decryptString(toXoredChars("")), 0x11E),
            null
        };
    }

    private char[] identBuffer = new char[8];

    private boolean scanMode;
    private Stack indentStack;
    private int pendingStart;
    private int pendingEnd;
    private int deferredStart;
    private int deferredToken;
    private int pendingCount;
    private boolean atEnd;
    private int bracketDepth;
    private int regexFlags;
    private int parseFlags;
    private String sourceName;
    private String result;
    private int status;

    private int pos;
    private int currentChar;
    private int nextChar;
    private int charPos;
    private int prevCharPos;

    private Dialect dialect;
    private boolean strictMode;
    private boolean keepEscapes;
    private CaseMatcher[] keywords;
    private boolean useAltText;
    private static final int END_OF_INPUT = 1048575;
    private static final int PARSE_FLAG_15 = 32768;
    private static final int TABLE_START = 2;
    private static final int TABLE_END = 8;

    private static String[] errorMessages = {
        decryptString(toXoredChars("")),
        decryptString(toXoredChars("")),
        decryptString(toXoredChars("")),
        decryptString(toXoredChars("")),
        decryptString(toXoredChars("")),
        decryptString(toXoredChars(""))
    };
}
