package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ClassSignature {
  private List typeParameters;
  private NamedList superclass;
  private List interfaces;


  public static ClassSignature parse(String clsSig) {
    int index = 0;
    final int len = clsSig.length();

    if (len == index)
      return null;

    ClassSignature signature = new ClassSignature();

    if (clsSig.charAt(0) == '<') {
      index++;
      signature.typeParameters = new ArrayList();

      while (index < len) {
        char chr = clsSig.charAt(index);
        if (chr == '>')
          break;
        final int fromIndex = index;

        int off = clsSig.indexOf(':', index);
        if (off < 0)
          break;
        index = off + 1;

        if (index >= len)
          break;

        boolean hasInterfaceBounds = clsSig.charAt(index) == ':';
        if (hasInterfaceBounds)
          index++;

        final StringBuilder def = new StringBuilder(strings[9]);

        StringBuilder temp = new StringBuilder(strings[6]);
        temp.append(hasInterfaceBounds ? strings[5] : strings[9]);

        while (true) {
          StringBuilder part = new StringBuilder();
          index = TypeSignatureParser.parseType(clsSig, index, len, null, part, null, false, null, 0);

          temp.append(part);
          def.append(part);

          char chr2 = index < len ? clsSig.charAt(index) : '\0';

          if (chr2 != ':')
            break;

          index++;
          if (!hasInterfaceBounds)
            temp.append(strings[10]);
          else
            temp.append(strings[4]);

          hasInterfaceBounds = true;
          def.append(strings[8]);
        }

        String definition = def.toString();
        String args = temp.toString();
        if (args.equals(strings[7])) {
          args = "";
          definition = "";
        }

        final String parameterName = clsSig.substring(fromIndex, off);
        signature.typeParameters.add(new TypeParameter(parameterName, args, definition));
      }

      if (index >= len || clsSig.charAt(index) != '>') {
        return null;
      } else if (++index >= len) {
        return null;
      } else if (clsSig.charAt(index) == ';') {
        return signature;
      }
    }

    int flag = 0;

    while (index < len) {
      List typeVariables = null;

      if (signature.typeParameters != null) {
        typeVariables = new ArrayList(signature.typeParameters.size());
        for (int i = 0; i < signature.typeParameters.size(); i++) {
          char name = (char)('a' + i);
          typeVariables.add(new TypeParameter(((TypeParameter)signature.typeParameters.get(i)).getName(), "\0" + name, ""));
        }

      }

      NamedList nl;
      if (flag == 0) {
        signature.superclass = new NamedList();
        nl = signature.superclass;
      } else {
        nl = new NamedList();
        if (signature.interfaces == null)
          signature.interfaces = new ArrayList();
        signature.interfaces.add(nl);
      }

      nl.name = "";
      while (true) {
        int off1 = clsSig.indexOf(';', index);
        int off2 = clsSig.indexOf('<', index);
        if (off2 >= 0 && off2 < off1)
          off1 = off2;
        if (off1 < 0)
          return null;
        nl.name += clsSig.substring(index + 1, off1).replace('/', '.');
        nl.items = new ArrayList();
        index = off1;
        if (clsSig.charAt(index) != '<')
          break;
        index++;

        while (index < len && clsSig.charAt(index) != '>') {
          StringBuilder temp = new StringBuilder();
          index = TypeSignatureParser.parseType(clsSig, index, len, null, temp, null, false, typeVariables, 0);
          nl.items.add(temp.toString());
        }

        if (index + 1 >= len)
          return null;

        index++;

        if (clsSig.charAt(index) == ';')
          break;
        if (clsSig.charAt(index) != '.')
          return null;
        nl.name += "";
      }
      index++;
      flag++;
    }

    return signature;
  }


  public List getTypeParameters() {
    return typeParameters;
  }


  @Override
  public String toString() {
    StringBuilder buf = new StringBuilder();
    int i;
    if (typeParameters != null) {
      buf.append(strings[0]);
      for (i = 0; i < typeParameters.size(); i++)
        buf.append(strings[1] + typeParameters.get(i) + "\n");
    }
    if (superclass != null) {
      buf.append(strings[2]);
      buf.append(strings[1] + superclass.name + "\n");
      for (i = 0; i < superclass.items.size(); i++)
        buf.append(strings[1] + superclass.items.get(i) + "\n");
    }
    if (interfaces != null) {
      for (i = 0; i < interfaces.size(); i++) {
        NamedList nl;
        nl = (NamedList)interfaces.get(i);
        buf.append(strings[3]);
        buf.append(strings[1] + nl.name + "\n");
        for (int j = 0; j < nl.items.size(); j++)
          buf.append(strings[1] + nl.items.get(j) + "\n");
      }
    }

    return buf.toString();
  }


  public List getTypeArguments(String typeName) {
    if (superclass.name.equals(typeName)) {
      return superclass.items;
    }
    if (interfaces != null) {
      for (int i = 0; i < interfaces.size(); i++) {
        NamedList list = (NamedList)interfaces.get(i);
        if (list.name.equals(typeName))
          return list.items;
      }
    }
    return null;
  }

  private static String[] strings = {
          decryptString(decryptToChars("")),
          decryptString(decryptToChars("")),
          decryptString(decryptToChars("")),
          decryptString(decryptToChars("")),
          decryptString(decryptToChars("")),
          decryptString(decryptToChars("")),
          decryptString(decryptToChars("")),
          decryptString(decryptToChars("")),
          decryptString(decryptToChars("")),
          decryptString(decryptToChars("")),
          decryptString(decryptToChars(""))
  };

  private static char[] decryptToChars(String s) {
   char[] chars = s.toCharArray();
   if (chars.length == 1)
    chars[0] ^= 80;
   return chars;
  }

  private static String decryptString(char[] chars) {
   for (int i = 0, len = chars.length; i < len; i++) {
    switch (i % 5) {
     case 0:
      chars[i] ^= 126;
      continue;
     case 1:
      chars[i] ^= 13;
      continue;
     case 2:
      chars[i] ^= 120;
      continue;
     case 3:
      chars[i] ^= 92;
      continue;
     default:
      chars[i] ^= 80;
      continue;
    }
   }
   return new String(chars).intern();
  }
}
