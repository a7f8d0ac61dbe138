package com.h5g.math.util.beans;

/** A paytable cell: the line win of that many of a kind of a symbol. */
public class EvalStruct {
    private final int symbol, count;

    public EvalStruct(int symbol, int count) {
        this.symbol = symbol;
        this.count = count;
    }

    public int getSymbol() {
        return symbol;
    }

    public int getCount() {
        return count;
    }
}
