package com.jaltarex.wolfarmor.accessor;

/**
 * Interface for accessing Wolf's type variant data
 */
public interface IWolfVariant {
    /**
     * The prefixed names avoid clashing with members of implementing classes.
     */
    int wolfarmor$getTypeVariant();
    void wolfarmor$setTypeVariant(int variant);
}
