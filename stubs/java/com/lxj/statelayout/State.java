/*
 * Stand-in for StateLayout's State: which of its views a StateLayout shows.
 */
package com.lxj.statelayout;

public enum State {
    None, Loading, Empty, Error, Content
}
