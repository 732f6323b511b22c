/*
 * Holds ascending lists of attribute ids as int arrays, plus many int constants used as positions
 * into such arrays. The arrays come in three lengths, 38, 47 and 56, and several are equal element
 * for element, so one position can give different ids in different arrays. The constants fall into
 * runs that count up by one in declaration order. The largest values, 37, 46 and 55, are exactly
 * the last indices of those three lengths. There is no code or state beyond these static members;
 * the int fields are compile-time constants that javac copies into callers, so changing a value
 * needs those callers recompiled too.
 */
package app.resources;

/**
 * Styleable attribute id arrays and the indices into them.
 */
public final class StyleableIds {

    /**
     * slotA through slotV count up by one from 25 to 46, picking up where slotLowerB through
     * slotLowerZ (0 to 24) leave off, so together those 47 names cover 0 to 46, every index of a
     * 47-entry array. Values repeat across runs: 25 is also slotO3, slotK4, slotW1, slotLowerB3
     * and slotLowerW0, so a value alone does not say which name produced it.
     */
    public static final int slotA = 25;
    /**
     * Names ending in 0 form the run slotLowerA0 to slotLowerZ0 (3 to 28), continued by slotA0 to
     * slotI0 (29 to 37); a separate run, slotK0 to slotZ0, restarts at 0 and reaches 15, so values
     * 3 to 15 each belong to two of these names, such as 3 for both slotN0 and slotLowerA0.
     */
    public static final int slotA0 = 29;
    /**
     * Names ending in 1 run from slotLowerX1 to slotLowerZ1 (0 to 2), then from slotA1 to slotZ1
     * (3 to 28); a second run, slotLowerA1 to slotLowerV1, covers 16 to 37, so 37 is the largest
     * value in this family.
     */
    public static final int slotA1 = 3;
    /**
     * At 55 this is the largest constant here and is below the length of only the 56-entry
     * attrIdsLowerW1, whose last index it is; indexing a 38- or 47-entry array with it throws
     * ArrayIndexOutOfBoundsException. It follows slotLowerA2 to slotLowerZ2, which count from 29
     * to 54.
     */
    public static final int slotA2 = 55;
    /**
     * The main run of names ending in 3 starts at slotLowerP3 = 0, climbs through slotLowerZ3 = 10
     * and continues here from 11 up to slotZ3 = 36; slotLowerA3 to slotLowerN3 form a second run
     * from 24 to 37.
     */
    public static final int slotA3 = 11;
    /**
     * slotLowerL4 to slotLowerZ4 (0 to 14) followed by slotA4 to slotW4 (15 to 37) give 38
     * consecutive values, exactly the indices 0 to 37 of a 38-entry array; slotLowerA4 to
     * slotLowerJ4 add 37 to 46.
     */
    public static final int slotA4 = 15;
    public static final int slotB = 26;
    public static final int slotB0 = 30;
    public static final int slotB1 = 4;
    public static final int slotB3 = 12;
    public static final int slotB4 = 16;
    public static final int slotC = 27;
    public static final int slotC0 = 31;
    public static final int slotC1 = 5;
    /**
     * Names ending in 2 have a second run here, slotC2 to slotZ2 from 0 to 23; no name ending in 2
     * holds 24 to 28, the gap before slotLowerA2 starts at 29.
     */
    public static final int slotC2 = 0;
    public static final int slotC3 = 13;
    public static final int slotC4 = 17;
    public static final int slotD = 28;
    public static final int slotD0 = 32;
    public static final int slotD1 = 6;
    public static final int slotD2 = 1;
    public static final int slotD3 = 14;
    public static final int slotD4 = 18;
    public static final int slotE = 29;
    public static final int slotE0 = 33;
    public static final int slotE1 = 7;
    public static final int slotE2 = 2;
    public static final int slotE3 = 15;
    public static final int slotE4 = 19;
    public static final int slotF = 30;
    public static final int slotF0 = 34;
    public static final int slotF1 = 8;
    public static final int slotF2 = 3;
    public static final int slotF3 = 16;
    public static final int slotF4 = 20;
    public static final int slotG = 31;
    public static final int slotG0 = 35;
    public static final int slotG1 = 9;
    public static final int slotG2 = 4;
    public static final int slotG3 = 17;
    public static final int slotG4 = 21;
    public static final int slotH = 32;
    public static final int slotH0 = 36;
    public static final int slotH1 = 10;
    public static final int slotH2 = 5;
    public static final int slotH3 = 18;
    public static final int slotH4 = 22;
    public static final int slotI = 33;
    public static final int slotI0 = 37;
    public static final int slotI1 = 11;
    public static final int slotI2 = 6;
    public static final int slotI3 = 19;
    public static final int slotI4 = 23;
    public static final int slotJ = 34;
    public static final int slotJ1 = 12;
    public static final int slotJ2 = 7;
    public static final int slotJ3 = 20;
    public static final int slotJ4 = 24;
    public static final int slotK = 35;
    /**
     * slotK0 restarts the 0 family at 0; no slotJ0 int is declared, and that stem appears only in
     * the array name attrIdsJ0.
     */
    public static final int slotK0 = 0;
    public static final int slotK1 = 13;
    public static final int slotK2 = 8;
    public static final int slotK3 = 21;
    public static final int slotK4 = 25;
    public static final int slotL = 36;
    public static final int slotL0 = 1;
    public static final int slotL1 = 14;
    public static final int slotL2 = 9;
    public static final int slotL3 = 22;
    public static final int slotL4 = 26;
    public static final int slotM = 37;
    public static final int slotM0 = 2;
    public static final int slotM1 = 15;
    public static final int slotM2 = 10;
    public static final int slotM3 = 23;
    public static final int slotM4 = 27;
    public static final int slotN = 38;
    public static final int slotN0 = 3;
    public static final int slotN1 = 16;
    public static final int slotN2 = 11;
    public static final int slotN3 = 24;
    public static final int slotN4 = 28;
    public static final int slotO = 39;
    public static final int slotO0 = 4;
    public static final int slotO1 = 17;
    public static final int slotO2 = 12;
    public static final int slotO3 = 25;
    public static final int slotO4 = 29;
    public static final int slotP = 40;
    public static final int slotP0 = 5;
    public static final int slotP1 = 18;
    public static final int slotP2 = 13;
    public static final int slotP3 = 26;
    public static final int slotP4 = 30;
    public static final int slotQ = 41;
    public static final int slotQ0 = 6;
    public static final int slotQ1 = 19;
    public static final int slotQ2 = 14;
    public static final int slotQ3 = 27;
    public static final int slotQ4 = 31;
    public static final int slotR = 42;
    public static final int slotR0 = 7;
    public static final int slotR1 = 20;
    public static final int slotR2 = 15;
    public static final int slotR3 = 28;
    public static final int slotR4 = 32;
    public static final int slotS = 43;
    public static final int slotS0 = 8;
    public static final int slotS1 = 21;
    public static final int slotS2 = 16;
    public static final int slotS3 = 29;
    public static final int slotS4 = 33;
    public static final int slotT = 44;
    public static final int slotT0 = 9;
    public static final int slotT1 = 22;
    public static final int slotT2 = 17;
    public static final int slotT3 = 30;
    public static final int slotT4 = 34;
    public static final int slotU = 45;
    public static final int slotU0 = 10;
    public static final int slotU1 = 23;
    public static final int slotU2 = 18;
    public static final int slotU3 = 31;
    public static final int slotU4 = 35;
    public static final int slotV = 46;
    public static final int slotV0 = 11;
    public static final int slotV1 = 24;
    public static final int slotV2 = 19;
    public static final int slotV3 = 32;
    public static final int slotV4 = 36;
    /**
     * There is no plain slotW, so the plain-letter run ends at slotV = 46 and slotX opens a new
     * short run below.
     */
    public static final int slotW0 = 12;
    public static final int slotW1 = 25;
    public static final int slotW2 = 20;
    public static final int slotW3 = 33;
    public static final int slotW4 = 37;
    /**
     * slotX, slotY and slotZ hold 0, 1 and 2, the same values as slotLowerB, slotLowerC and
     * slotLowerD.
     */
    public static final int slotX = 0;
    public static final int slotX0 = 13;
    public static final int slotX1 = 26;
    public static final int slotX2 = 21;
    public static final int slotX3 = 34;
    public static final int slotY = 1;
    public static final int slotY0 = 14;
    public static final int slotY1 = 27;
    public static final int slotY2 = 22;
    public static final int slotY3 = 35;
    public static final int slotZ = 2;
    public static final int slotZ0 = 15;
    public static final int slotZ1 = 28;
    public static final int slotZ2 = 23;
    public static final int slotZ3 = 36;

    /**
     * No slotLowerA is declared, so the lowercase plain-letter run begins further down with
     * slotLowerB = 0.
     */
    public static final int slotLowerA0 = 3;
    public static final int slotLowerA1 = 16;
    public static final int slotLowerA2 = 29;
    public static final int slotLowerA3 = 24;
    public static final int slotLowerA4 = 37;
    public static final int slotLowerB = 0;
    public static final int slotLowerB0 = 4;
    public static final int slotLowerB1 = 17;
    public static final int slotLowerB2 = 30;
    public static final int slotLowerB3 = 25;
    public static final int slotLowerB4 = 38;
    public static final int slotLowerC = 1;
    public static final int slotLowerC0 = 5;
    public static final int slotLowerC1 = 18;
    public static final int slotLowerC2 = 31;
    public static final int slotLowerC3 = 26;
    public static final int slotLowerC4 = 39;
    public static final int slotLowerD = 2;
    public static final int slotLowerD0 = 6;
    public static final int slotLowerD1 = 19;
    public static final int slotLowerD2 = 32;
    public static final int slotLowerD3 = 27;
    public static final int slotLowerD4 = 40;
    public static final int slotLowerE = 3;
    public static final int slotLowerE0 = 7;
    public static final int slotLowerE1 = 20;
    public static final int slotLowerE2 = 33;
    public static final int slotLowerE3 = 28;
    public static final int slotLowerE4 = 41;
    public static final int slotLowerF = 4;
    public static final int slotLowerF0 = 8;
    public static final int slotLowerF1 = 21;
    public static final int slotLowerF2 = 34;
    public static final int slotLowerF3 = 29;
    public static final int slotLowerF4 = 42;
    public static final int slotLowerG = 5;
    public static final int slotLowerG0 = 9;
    public static final int slotLowerG1 = 22;
    public static final int slotLowerG2 = 35;
    public static final int slotLowerG3 = 30;
    public static final int slotLowerG4 = 43;
    public static final int slotLowerH = 6;
    public static final int slotLowerH0 = 10;
    public static final int slotLowerH1 = 23;
    public static final int slotLowerH2 = 36;
    public static final int slotLowerH3 = 31;
    public static final int slotLowerH4 = 44;
    public static final int slotLowerI = 7;
    public static final int slotLowerI0 = 11;
    public static final int slotLowerI1 = 24;
    public static final int slotLowerI2 = 37;
    public static final int slotLowerI3 = 32;
    public static final int slotLowerI4 = 45;
    public static final int slotLowerJ = 8;
    public static final int slotLowerJ0 = 12;
    public static final int slotLowerJ1 = 25;
    public static final int slotLowerJ2 = 38;
    public static final int slotLowerJ3 = 33;
    public static final int slotLowerJ4 = 46;
    public static final int slotLowerK = 9;
    public static final int slotLowerK0 = 13;
    public static final int slotLowerK1 = 26;
    public static final int slotLowerK2 = 39;
    public static final int slotLowerK3 = 34;
    public static final int slotLowerL = 10;
    public static final int slotLowerL0 = 14;
    public static final int slotLowerL1 = 27;
    public static final int slotLowerL2 = 40;
    public static final int slotLowerL3 = 35;
    /**
     * With no slotLowerK4 declared, the 4 family drops here from slotLowerJ4 = 46 to 0 and climbs
     * to slotLowerZ4 = 14 before slotA4 = 15 takes over.
     */
    public static final int slotLowerL4 = 0;
    public static final int slotLowerM = 11;
    public static final int slotLowerM0 = 15;
    public static final int slotLowerM1 = 28;
    public static final int slotLowerM2 = 41;
    public static final int slotLowerM3 = 36;
    public static final int slotLowerM4 = 1;
    public static final int slotLowerN = 12;
    public static final int slotLowerN0 = 16;
    public static final int slotLowerN1 = 29;
    public static final int slotLowerN2 = 42;
    public static final int slotLowerN3 = 37;
    public static final int slotLowerN4 = 2;
    public static final int slotLowerO = 13;
    public static final int slotLowerO0 = 17;
    public static final int slotLowerO1 = 30;
    public static final int slotLowerO2 = 43;
    /**
     * slotLowerO3 is absent, leaving slotLowerN3 = 37 as the top of its run; the low run of names
     * ending in 3 then starts at slotLowerP3 = 0.
     */
    public static final int slotLowerO4 = 3;
    public static final int slotLowerP = 14;
    public static final int slotLowerP0 = 18;
    public static final int slotLowerP1 = 31;
    public static final int slotLowerP2 = 44;
    public static final int slotLowerP3 = 0;
    public static final int slotLowerP4 = 4;
    public static final int slotLowerQ = 15;
    public static final int slotLowerQ0 = 19;
    public static final int slotLowerQ1 = 32;
    public static final int slotLowerQ2 = 45;
    public static final int slotLowerQ3 = 1;
    public static final int slotLowerQ4 = 5;
    public static final int slotLowerR = 16;
    public static final int slotLowerR0 = 20;
    public static final int slotLowerR1 = 33;
    public static final int slotLowerR2 = 46;
    public static final int slotLowerR3 = 2;
    public static final int slotLowerR4 = 6;
    public static final int slotLowerS = 17;
    public static final int slotLowerS0 = 21;
    public static final int slotLowerS1 = 34;
    /**
     * From slotLowerS2 = 47 up to slotLowerZ2 = 54 these values are past the last index of the
     * 47-entry arrays, so among the arrays here only attrIdsLowerW1 is long enough for them.
     */
    public static final int slotLowerS2 = 47;
    public static final int slotLowerS3 = 3;
    public static final int slotLowerS4 = 7;
    public static final int slotLowerT = 18;
    public static final int slotLowerT0 = 22;
    public static final int slotLowerT1 = 35;
    public static final int slotLowerT2 = 48;
    public static final int slotLowerT3 = 4;
    public static final int slotLowerT4 = 8;
    public static final int slotLowerU = 19;
    public static final int slotLowerU0 = 23;
    public static final int slotLowerU1 = 36;
    public static final int slotLowerU2 = 49;
    public static final int slotLowerU3 = 5;
    public static final int slotLowerU4 = 9;
    public static final int slotLowerV = 20;
    public static final int slotLowerV0 = 24;
    public static final int slotLowerV1 = 37;
    public static final int slotLowerV2 = 50;
    public static final int slotLowerV3 = 6;
    public static final int slotLowerV4 = 10;
    public static final int slotLowerW = 21;
    public static final int slotLowerW0 = 25;
    /**
     * No slotLowerW1 exists; the lowercase run of names ending in 1 stops at slotLowerV1 = 37, and
     * slotLowerX1 below restarts at 0.
     */
    public static final int slotLowerW2 = 51;
    public static final int slotLowerW3 = 7;
    public static final int slotLowerW4 = 11;
    public static final int slotLowerX = 22;
    public static final int slotLowerX0 = 26;
    public static final int slotLowerX1 = 0;
    public static final int slotLowerX2 = 52;
    public static final int slotLowerX3 = 8;
    public static final int slotLowerX4 = 12;
    public static final int slotLowerY = 23;
    public static final int slotLowerY0 = 27;
    public static final int slotLowerY1 = 1;
    public static final int slotLowerY2 = 53;
    public static final int slotLowerY3 = 9;
    public static final int slotLowerY4 = 13;
    public static final int slotLowerZ = 24;
    public static final int slotLowerZ0 = 28;
    public static final int slotLowerZ1 = 2;
    public static final int slotLowerZ2 = 54;
    public static final int slotLowerZ3 = 10;
    public static final int slotLowerZ4 = 14;


    /**
     * 47 ids in ascending order with gaps, equal element for element to attrIdsLowerO3. final
     * fixes only the reference: any code can still overwrite an element, and every reader of this
     * field then sees the new value.
     */
    public static final int[] attrIdsA = {
            2130969473, 2130969479, 2130969480, 2130969481, 2130969488, 2130969489, 2130969490, 2130969491,
            2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499,
            2130969500, 2130969501, 2130969502, 2130969503, 2130969505, 2130969506, 2130969507, 2130969508,
            2130969509, 2130969510, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517,
            2130969518, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526,
            2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533
    };

    /**
     * 38 ids that share their first 32 entries with attrIdsA but then jump straight to 2130969528,
     * so index 32 gives 2130969528 here and 2130969518 in attrIdsA; an index only picks out a
     * given id in the array it was counted against.
     */
    public static final int[] attrIdsW = {
            2130969473, 2130969479, 2130969480, 2130969481, 2130969488, 2130969489, 2130969490, 2130969491,
            2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499,
            2130969500, 2130969501, 2130969502, 2130969503, 2130969505, 2130969506, 2130969507, 2130969508,
            2130969509, 2130969510, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517,
            2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533
    };

    /**
     * Equal element for element to attrIdsW, attrIdsB2 and attrIdsLowerK4, yet each initializer
     * builds its own array object, so writing into one leaves the others unchanged.
     */
    public static final int[] attrIdsJ0 = {
            2130969473, 2130969479, 2130969480, 2130969481, 2130969488, 2130969489, 2130969490, 2130969491,
            2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499,
            2130969500, 2130969501, 2130969502, 2130969503, 2130969505, 2130969506, 2130969507, 2130969508,
            2130969509, 2130969510, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517,
            2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533
    };

    /**
     * 56 ids: 2130969473 at index 0, then every id from 2130969479 to 2130969533 in steps of one,
     * so index i for i from 1 to 55 holds 2130969478 + i, and slotA2 = 55 reads 2130969533. It
     * contains every id found in the other six arrays and is the only one long enough for indices
     * 47 to 55.
     */
    public static final int[] attrIdsLowerW1 = {
            2130969473, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485,
            2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493,
            2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501,
            2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509,
            2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517,
            2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525,
            2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533
    };

    /**
     * Same 38 ids as attrIdsW, in the same order.
     */
    public static final int[] attrIdsB2 = {
            2130969473, 2130969479, 2130969480, 2130969481, 2130969488, 2130969489, 2130969490, 2130969491,
            2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499,
            2130969500, 2130969501, 2130969502, 2130969503, 2130969505, 2130969506, 2130969507, 2130969508,
            2130969509, 2130969510, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517,
            2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533
    };

    /**
     * Same 47 ids as attrIdsA; the nine ids 2130969518 and 2130969520 to 2130969527 sit at indices
     * 32 to 40, and these are what the 38-entry arrays leave out.
     */
    public static final int[] attrIdsLowerO3 = {
            2130969473, 2130969479, 2130969480, 2130969481, 2130969488, 2130969489, 2130969490, 2130969491,
            2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499,
            2130969500, 2130969501, 2130969502, 2130969503, 2130969505, 2130969506, 2130969507, 2130969508,
            2130969509, 2130969510, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517,
            2130969518, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526,
            2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533
    };

    /**
     * Same 38 ids as attrIdsW; in all four 38-entry arrays the last six ids, 2130969528 to
     * 2130969533, occupy indices 32 to 37, while the 47-entry arrays keep them at 41 to 46.
     */
    public static final int[] attrIdsLowerK4 = {
            2130969473, 2130969479, 2130969480, 2130969481, 2130969488, 2130969489, 2130969490, 2130969491,
            2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499,
            2130969500, 2130969501, 2130969502, 2130969503, 2130969505, 2130969506, 2130969507, 2130969508,
            2130969509, 2130969510, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517,
            2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533
    };
}
