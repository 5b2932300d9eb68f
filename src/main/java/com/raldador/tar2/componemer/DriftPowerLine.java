package com.raldador.tar2.componemer;

/**
 * The drift power bar. The race has no drifting, so it shows nothing.
 */
public class DriftPowerLine {
}
