/*
 * Part of the stand-in for MVPArms (no registry serves it): the IRepositoryManager that
 * DaggerAppComponent provides.
 */
package com.jess.arms.integration;

public class RepositoryManager implements IRepositoryManager {
}
