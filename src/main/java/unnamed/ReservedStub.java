package unnamed;

class ReservedStub
{
}
