package com.raldador.race.data;

/**
 * One entry of UserData.item_lists. It carries no data yet; ItemInfoBox2 only keeps the list.
 */
public class ItemInformation {
}
