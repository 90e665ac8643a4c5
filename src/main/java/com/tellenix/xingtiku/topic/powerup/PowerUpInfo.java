/*
 * Declares an empty power-up info class with no members.
 */
package com.tellenix.xingtiku.topic.powerup;

public class PowerUpInfo {
}
