package solsavo.viewer.presentation;

class StructureTypeHolder
{
   public GenericLinkedView.StructureType structureType;

   public StructureTypeHolder(GenericLinkedView.StructureType paramStructureType)
   {
      this.structureType = paramStructureType;
   }
}
