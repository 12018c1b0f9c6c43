package unnamed;

class ExtendedToken extends Option
{
   public ExtendedToken(char token, String chooserTip, char tipWidth, int xs, int ys, Object object)
   {
      super(token, chooserTip, tipWidth, xs, ys, object);
   }
}
