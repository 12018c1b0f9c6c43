package unnamed;

class BitValue
{
    protected boolean value;

        public BitValue(final boolean value) {
                this.value = value;
        }
        

        public BitValue(final char c) {
                this.value = (c != '0');
        }


        @Override
        public String toString() {
                return this.value ? "1" : "0";
        }
        

        public boolean getValue() {
                return this.value;
        }


        @Override
        public boolean equals(final Object o) {
                return o instanceof BitValue && ((BitValue)o).value == this.value;
        }


        @Override
        public int hashCode() {
                return this.value ? 0 : 1;
        }

}
