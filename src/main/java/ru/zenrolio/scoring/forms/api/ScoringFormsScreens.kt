/*
 * Declares a public screens class with no constructor parameters or members.
 */
package ru.zenrolio.scoring.forms.api

public class ScoringFormsScreens
