/*
 * Estimates brewing time from a CoffeeMakerModel1 using fixed tables keyed first on its coffee
 * type (getMic) and then on its cup count (getCupNum). getSeconds returns seconds and adds the
 * grind part only in mode 1. getMinute returns a whole-minute figure from its own separate table.
 * Both only read the model, and both fall back to 0 when the type or cup count is not one of the
 * listed values.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.coffeemanager;

public class CoffeeMakeTime {

    /**
     * Picks a grind time (butterTime) and a make time in seconds for the type and cup count, then
     * returns the make time, plus the grind time when mode is 1. For type 2 with 4 cups,
     * butterTime is 15 and makeTime is 205, giving 220 in mode 1 and 205 in mode 2. An unlisted
     * type or cup count leaves both at 0, so the result is 0.
     */
    public static int getSeconds(CoffeeMakerModel1 coffeeMakerModel1) {
        int butterTime = 0;
        int makeTime = 0;

        // No inner switch has a default, so an unmatched cup count keeps the zero starting values
        // and leaves the outer case through its break.
        switch (coffeeMakerModel1.getMic()) {
            case 1://浓缩
                switch (coffeeMakerModel1.getCupNum()) {
                    case 2:
                        butterTime = 9;
                        makeTime = 125;
                        break;
                    case 4:
                        butterTime = 13;
                        makeTime = 205;
                        break;
                    case 6:
                        butterTime = 20;
                        makeTime = 285;
                        break;
                    case 8:
                        butterTime = 25;
                        makeTime = 355;
                        break;
                    case 10:
                        butterTime = 30;
                        makeTime = 440;
                        break;
                    case 12:
                        butterTime = 34;
                        makeTime = 520;
                        break;
                }
                break;
            case 2://美式
                switch (coffeeMakerModel1.getCupNum()) {
                    case 2:
                        butterTime = 10;
                        makeTime = 125;
                        break;
                    case 4:
                        butterTime = 15;
                        makeTime = 205;
                        break;
                    case 6:
                        butterTime = 22;
                        makeTime = 285;
                        break;
                    case 8:
                        butterTime = 26;
                        makeTime = 355;
                        break;
                    case 10:
                        butterTime = 32;
                        makeTime = 440;
                        break;
                    case 12:
                        butterTime = 35;
                        makeTime = 520;
                        break;
                }
                break;
            case 3://拿铁
                switch (coffeeMakerModel1.getCupNum()) {
                    case 2:
                        butterTime = 1;
                        makeTime = 162;
                        break;
                    case 4:
                        butterTime = 16;
                        makeTime = 267;
                        break;
                    case 6:
                        butterTime = 24;
                        makeTime = 370;
                        break;
                    case 8:
                        butterTime = 28;
                        makeTime = 462;
                        break;
                    case 10:
                        butterTime = 34;
                        makeTime = 572;
                        break;
                    case 12:
                        butterTime = 36;
                        makeTime = 662;
                        break;
                }
                break;
        }
        // Any other mode, including the set-menu mode 2, returns makeTime alone, without the grind
        // part.
        if (coffeeMakerModel1.getMode() == 1) {//自定义,套餐忽略手动研磨时间
            makeTime += butterTime;
        }

        return makeTime;
    }

    /**
     * Returns minutes straight from a table rather than converting getSeconds; type 3 with 12 cups
     * gives 21, and type 1 with 12 cups gives 14. Mode is never read, and any unmatched type or
     * cup count reaches the final return 0.
     */
    public static int getMinute(CoffeeMakerModel1 coffeeMakerModel1) {

        switch (coffeeMakerModel1.getMic()) {
            case 1://浓缩
                switch (coffeeMakerModel1.getCupNum()) {
                    case 2:
                        return 3;
                    case 4:
                        return 5;
                    case 6:
                        return 7;
                    case 8:
                        return 9;
                    case 10:
                        return 11;
                    case 12:
                        return 14;
                }
                break;
            case 2://美式
                switch (coffeeMakerModel1.getCupNum()) {
                    case 2:
                        return 3;
                    case 4:
                        return 5;
                    case 6:
                        return 7;
                    case 8:
                        return 9;
                    case 10:
                        return 11;
                    case 12:
                        return 14;
                }
                break;
            case 3://拿铁
                switch (coffeeMakerModel1.getCupNum()) {
                    case 2:
                        return 4;
                    case 4:
                        return 7;
                    case 6:
                        return 9;
                    case 8:
                        return 12;
                    case 10:
                        return 14;
                    case 12:
                        return 21;
                }

                break;
        }
        return 0;
    }
}
