package com.fenbenix.kolinsmart.di.module.entity;

/**
 * A position handed to LocationListener. No field of it is read.
 */
public class LocationInfo {
}
