/*
 * Stand-in for com.jess.arms.integration.IRepositoryManager (MVPArms), which no registry serves.
 * The app only hands it to BaseModel; its models reach the network through their own Api
 * classes, so it declares nothing.
 */
package com.jess.arms.integration;

public interface IRepositoryManager {
}
