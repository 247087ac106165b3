package com.Ixbenex.Lao;

/**
 * Ids for interpolation schemes; this class holds only the constants.
 */
public class ModelVersion_st {
    // Lookup table interpolation scheme.
    static final int LOOKUP = 1;
    // Linear interpolation of back-off distributions, lookup for unigram.
    static final int LINEAR_BACKOFF_INTERPOLATION = 2;
}
