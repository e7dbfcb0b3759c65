/**
 * Holds thirteen public int fields with no methods; each stays zero until some code assigns it.
 */
public final class StatusFields {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;
    public int fifthValue;
    public int sixthValue;
    public int seventhValue;
    public int eighthValue;
    public int ninthValue;
    public int tenthValue;
    public int eleventhValue;
    public int angValue;
    public int phantuValue;
}
