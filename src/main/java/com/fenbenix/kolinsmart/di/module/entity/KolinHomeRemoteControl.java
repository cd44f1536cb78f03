package com.fenbenix.kolinsmart.di.module.entity;

/**
 * Data of the AppHomeDataV3 reply. The home screen only logs it, so no field is read.
 */
public class KolinHomeRemoteControl {
}
