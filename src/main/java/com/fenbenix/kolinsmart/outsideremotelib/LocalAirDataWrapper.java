/*
 * Wraps one AirCalculate made at construction and passes each button or voice call on to it.
 * Readings and key indexes come from that same instance, so they show every call made through this
 * wrapper.
 */
package com.fenbenix.kolinsmart.outsideremotelib;

public class LocalAirDataWrapper {

    private AirCalculate airCalculate = null;
    public LocalAirDataWrapper(){
        airCalculate = new AirCalculate();
    }

    //升高
    public void temperatureAdd(){
        airCalculate.BtempPlus_CLICK();

    }

    //降低
    public void temperatureReduce(){
        airCalculate.BtempSub_CLICK();
    }
    //  for voice
    public void temperature(int value){
        airCalculate.Btemp_CLICK(value);
    }

    public void modeChange(){
        airCalculate.Bmode_CLICK();
    }

    //  for voice
    public void modeChangeVoice(int step){
        airCalculate.Bmode_CLICK_VOICE(step);
    }

    public void powerChange(){
        airCalculate.Bonoff_CLICK();
    }

    //for voice
    public void powerChangeVoice(int step){
        airCalculate.Bonoff_CLICK_VOICE(step);
    }

    public void windDirectorChange(){
        airCalculate.Bwinddir_CLICK();
    }

    public void windSpeedChange(){
        airCalculate.Bwind_CLICK();
    }

    public int getTemperature(){
        // Adds BASE_TEMP back, so step 8 reads as 24.
        return airCalculate.getC_temp() + AirCalculate.BASE_TEMP;
    }

    public int getMode(){
        return airCalculate.getC_mode();
    }

    public String getFIndexByRemoteKeySequence(int keyCode){
        // The count chooses the encoding in ACgetKIndex; any count other than 14, 3000 or 15000
        // gives "0".
        return airCalculate.ACgetKIndex(keyCode) + "";
    }

}
