package unnamed;

import com.sun.jdi.Method;
import com.sun.jdi.TypeComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import solsavo.viewer.jgrdi.Scope;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class MethodScope implements Scope {

    private String methodName;
    private String signature;
    private String className;
    private int lineNumber;

    private static List textLabels;

    public MethodScope(StackFrameInfo frame) {
        this(frame.getMethod(), frame.getDepth());
    }

    public MethodScope(String className, String methodName, String signature, int lineNumber) {
        this.methodName = methodName;
        this.signature = signature;
        this.className = className;
        this.lineNumber = lineNumber;
    }

    public MethodScope(Method method, int lineNumber) {
        this.signature = JdiSafeAccess.safeSignature(method);
        this.methodName = JdiSafeAccess.safeComponentName(method);
        this.className = JdiSafeAccess.safeDeclaringTypeName((TypeComponent) method);
        this.lineNumber = lineNumber;
    }

    public MethodScope(Element e) throws ConfigException {
        this.methodName = XmlUtil.getChildText(e, strings[5], true);
        this.signature = XmlUtil.getChildText(e, strings[7], true);
        this.className = XmlUtil.getChildText(e, strings[6], true);
        this.lineNumber = XmlUtil.getChildInteger(e, strings[4], true);
    }

    public static List getTextLabels() {
        return textLabels;
    }

    @Override
    public void toXML(Document doc, Element parent) {
        XmlUtil.appendTextElement(doc, parent, strings[5], this.methodName);
        XmlUtil.appendTextElement(doc, parent, strings[7], this.signature);
        XmlUtil.appendTextElement(doc, parent, strings[6], this.className);
        XmlUtil.appendTextElement(doc, parent, strings[4], String.valueOf(this.lineNumber));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MethodScope)) {
            return false;
        }
        MethodScope m = (MethodScope) o;

        if (this.lineNumber != m.lineNumber) {
            return false;
        }

        if (this.methodName == null) {
            if (m.methodName != null) {
                return false;
            }
        } else {
            if (!this.methodName.equals(m.methodName)) {
                return false;
            }
        }
        if (this.signature == null) {
            if (m.signature != null) {
                return false;
            }
        } else {
            if (!this.signature.equals(m.signature)) {
                return false;
            }
        }
        if (this.className == null) {
            if (m.className != null) {
                return false;
            }
        } else {
            if (!this.className.equals(m.className)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result =
            + 76391 * lineNumber
            + 31 * (signature == null ? 0 : signature.hashCode())
            + (className == null ? 0 : className.hashCode())
            + 1771 * (methodName == null ? 0 : methodName.hashCode());

        return result;
    }

    @Override
    public boolean includes(Scope other, Test test) {
        if (test == Test.NONE) {
            return true;
        }
        MethodScope m = (MethodScope) other;

        if ((test == Test.METHOD) || (this.lineNumber == -1) || (this.lineNumber == m.lineNumber)) {
            if (((this.methodName == null) || this.methodName.equals(m.methodName))
                && ((this.signature == null) || this.signature.equals(m.signature))) {
                return (this.className != null) && this.className.equals(m.className);
            }
        }

        return false;
    }

    @Override
    public String getId() {
        return String.valueOf(this.lineNumber)
            + "" + this.methodName
            + "" + this.signature
            + "" + this.className;
    }

    @Override
    public String toString() {
        String classPrefix = strings[10];
        String methodPrefix = strings[11];
        String signaturePrefix = strings[9];
        String linePrefix = strings[8];

        StringBuilder sb = new StringBuilder();
        sb.append(classPrefix);
        sb.append(this.className);
        sb.append(methodPrefix);
        sb.append(this.methodName);
        sb.append(signaturePrefix);
        sb.append(this.signature);
        sb.append(linePrefix);
        sb.append(this.lineNumber);

        return sb.toString();
    }

    @Override
    public List getTextDescription() {
        String cN = this.className == null ? strings[1] : this.className;
        String mN = this.methodName == null ? strings[3] : this.methodName;
        String lineText = (this.lineNumber >= 0) ? String.valueOf(this.lineNumber + 1) : strings[0];

        List out = new ArrayList();
        out.add(cN);
        if (this.signature == null) {
            out.add(mN + strings[2]);
        } else {
            out.add(JdiTypeUtil.formatMethodSignature(this.signature, mN, (Set) null));
        }
        out.add(lineText);

        return out;
    }

    @Override
    public List getTextDescriptionLabels() {
        return textLabels;
    }

    @Override
    public void getTypesAndMethods(Set types, Set methods) {
        String cN = this.className == null ? strings[1] : this.className;
        String mN = this.methodName == null ? strings[3] : this.methodName;
        if (this.className != null) {
            types.add(cN);
        }
        if (this.signature != null) {
            String modifierString = JdiTypeUtil.formatMethodSignature(this.signature, this.methodName, types);
            MethodData md = new MethodData(cN, this.methodName, modifierString);
            methods.add(md);
        }
    }

    @Override
    public Scope update(Map typeRenames, Map methodRenames) throws UpdateException {
        String newClassName = (String) typeRenames.get(this.className);
        if (newClassName == null) {
            newClassName = this.className;
        } else {
            String invalidParts = JdiTypeUtil.findInvalidName(newClassName, false);
            if (invalidParts != null) {
                if (JdiTypeUtil.findInvalidName(newClassName, true) == null) {
                    throw new UpdateException(strings[19] + this.className + strings[12] + newClassName + strings[13] + strings[21]);
                }
                throw new UpdateException(strings[19] + this.className + strings[12] + newClassName + strings[15] + invalidParts);
            }
            if (JdiTypeUtil.getPrimitiveTypeName(newClassName) != null) {
                throw new UpdateException(strings[19] + this.className + strings[12] + newClassName + strings[22] + strings[14]);
            }
        }

        String cN = this.className == null ? strings[1] : this.className;
        String mN = this.methodName == null ? strings[3] : this.methodName;

        MethodData fromMd = null;
        if (this.signature != null) {
            String modifierString = JdiTypeUtil.formatMethodSignature(this.signature, this.methodName, (Set) null);
            fromMd = new MethodData(cN, this.methodName, modifierString);
        }
        if (fromMd == null) {
            return null;
        }
        String newSignatures = (String) methodRenames.get(fromMd);
        String newSignature, newMethodName;
        if (newSignatures == null) {
            newSignature = this.signature;
            newMethodName = mN;
        } else {
            String[] sigAry;
            try {
                sigAry = JdiTypeUtil.parseMethodDescriptor(newSignatures);
            } catch (MessageException e) {
                throw new UpdateException(strings[20] + fromMd.getDescription() + strings[18] + fromMd.getDeclaringType() + strings[16] + newSignatures + strings[17] + e.getMessage());
            }
            newSignature = sigAry[0];
            newMethodName = sigAry[1];
        }

        if ((newClassName != null && !newClassName.equals(this.className)) || !this.signature.equals(newSignature) || !mN.equals(newMethodName)) {
            return new MethodScope(newClassName, newMethodName, newSignature, this.lineNumber);
        }
        return null;
    }

    private static String[] strings = {decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars(""))};

    static {
        textLabels = Collections.unmodifiableList(Arrays.asList(new String[]{decodeString(toXorChars("")),
                decodeString(toXorChars("")), strings[4]}));
    }

    private static char[] toXorChars(String s) {
        char[] chAry = s.toCharArray();
        if (chAry.length == 1) {
            chAry[0] = (char) (chAry[0] ^ 0x66);
        }
        return chAry;
    }

    private static String decodeString(char[] sAry) {
        for (int i = 0, len = sAry.length; i < len; i++) {
            //now have to alter the raw characters
            switch (i % 5) {
                case 0:
                    sAry[i] ^= 0x21;
                    break;
                case 1:
                    sAry[i] ^= 0x39;
                    break;
                case 2:
                    sAry[i] ^= 0x22;
                    break;
                case 3:
                    sAry[i] ^= 0x75;
                    break;
                default:
                    sAry[i] ^= 0x66;
                    break;
                }
        };
        return new String(sAry).intern();
    }
}
