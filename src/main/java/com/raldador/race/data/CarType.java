package com.raldador.race.data;

/**
 * The kind of a car in the item tips (who used an item, who was hit).
 */
public class CarType {
}
