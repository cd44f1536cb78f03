/*
 * Wraps one AirCalculate instance as a facade over button-style actions. Each command method
 * forwards an action to that instance, and the getters read back the state those actions changed.
 * A call like temperatureAdd followed by getTemperature therefore sees the same shared object.
 */
package com.fenbenix.kolinsmart.outsideremotelib.datautils;

import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.AirCalculate;

public class LocalAirDataWrapper {
    /**
     * Created once per wrapper and never replaced, so every command and getter works on the same
     * accumulated state.
     */
    private AirCalculate airCalculate=new AirCalculate();

    public void temperatureAdd(){
        airCalculate.BtempPlus_CLICK();
    }


    public void temperatureReduce(){
        airCalculate.BtempSub_CLICK();

    }

    public void temperature(int temperature){
        airCalculate.Btemp_CLICK(temperature);
    }

    public void modeChange(){
        airCalculate.Bmode_CLICK();
    }
    public void upDownWind(){
        airCalculate.Bwinddir_Up_Down_CLICK();
    }

    public void leftRightWind(){
        airCalculate.Bwinddir_Left_Right_CLICK();
    }

    public void modeChangeVoice(int mode){
        airCalculate.Bmode_CLICK_VOICE(mode);
    }
    public void powerChange(){
        airCalculate.Bonoff_CLICK();
    }

    public void powerChangeVoice(int power){
        airCalculate.Bonoff_CLICK_VOICE(power);
    }

    public void windDirectorChange(){
        airCalculate.Bwinddir_CLICK();
    }

    public void windSpeedChange(){
        airCalculate.Bwind_CLICK();
    }


    public int getTemperature(){
        // The stored value is an offset from 16, so a stored 0 reads as 16 and a stored 10 reads
        // as 26.
        return airCalculate.getC_temp()+16;
    }

    public int getMode(){
        return airCalculate.getC_mode();
    }
    public int getPower(){
        return airCalculate.getC_onoff();
    }

    public int getCurrentKeyPress(){
        return airCalculate.getC_key();
    }

    public String getFIndexByRemoteKeySequence(int keySequence) {
        int index =airCalculate.ACgetKIndex(keySequence);
        // The index is returned as decimal text, so index 7 becomes "7".
        return index+"";
    }

    public AirCalculate getAirCalculate(){
        return airCalculate;
    }




}
