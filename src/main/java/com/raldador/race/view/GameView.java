package com.raldador.race.view;

/**
 * 比赛: the race of UserData.getCurrentLevel().
 */
public class GameView extends GameStateView {
}
