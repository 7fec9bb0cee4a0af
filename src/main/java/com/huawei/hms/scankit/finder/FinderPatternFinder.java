package com.huawei.hms.scankit.finder;

import com.huawei.hms.scankit.aiscan.common.NotFoundException;
import com.huawei.hms.scankit.aiscan.common.ResultPointCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans a rectangle of the matrix row by row for a black run flanked by white runs, each close to
 * moduleSize, and confirms candidates with a column scan.
 */
final class FinderPatternFinder {
    private final BitMatrix matrix;
    private final List<FinderPattern> possibleCenters;
    private final int startX;
    private final int startY;
    private final int width;
    private final int dimension;
    private final float moduleSize;
    private final int[] crossCheckStates;
    private final ResultPointCallback resultPointCallback;

    public FinderPatternFinder(BitMatrix matrix, int startX, int startY, int width, int dimension,
                               float moduleSize, ResultPointCallback resultPointCallback) {
        this.matrix = matrix;
        possibleCenters = new ArrayList<>(5);
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.dimension = dimension;
        this.moduleSize = moduleSize;
        // Reused by every crossCheckDiagonal call and overwritten each time, so it stays separate
        // from the row counts the caller still needs.
        crossCheckStates = new int[3];
        this.resultPointCallback = resultPointCallback;
    }

    /**
     * Searches the region for a pattern.
     *
     * @return FinderPattern
     * @throws NotFoundException if no pattern was found
     */
    public FinderPattern find() throws NotFoundException {
        // Exclusive end column of the region.
        int maxJ = startX + width;
        int iSkip = startY + (dimension / 2);

        // We are looking for black/white/black modules in 1:1:1 ratio;
        // this tracks the number of black/white/black modules seen so far
        int[] stateCount = new int[3];
        for (int i = 0; i < dimension; i++) {
            // Search from middle outwards
            int offset = (i & 1) == 0 ? (i + 1) / 2 : -((i + 1) / 2);
            int row = iSkip + offset;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int j = startX;
            // Burn off leading white pixels before anything else; if we start in the middle of
            // a white run, it doesn't make sense to count its length, since we don't know if the
            // white run continued to the left of the start point
            while (j < maxJ && !matrix.get(j, row)) {
                j++;
            }
            // Returns non-null only when a candidate matches one found earlier.
            FinderPattern confirmed = crossCheckVertical(row, j, maxJ, stateCount);
            if (confirmed != null) {
                return confirmed;
            }
            // The counts still hold the last run of the row, which ends at maxJ.
            boolean ratioValid = isRatioValid(stateCount);

            // A run that reaches the end of the row is checked as well.
            if (ratioValid) {
                FinderPattern sub = handlePossibleCenter(stateCount, row, maxJ);
                if (null != sub) {
                    return sub;
                }
            }
        }

        // No row produced even one vertically confirmed candidate.
        if (possibleCenters.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }

        // With no second match, the first stored candidate wins; it comes from the row scanned
        // earliest, nearest the middle.
        return possibleCenters.get(0);
    }

    /**
     * Scans a row from the given column for black/white/black runs and checks every
     * complete run whose proportions fit as a possible center.
     *
     * @param startI     row to scan
     * @param centerJ    column where scanning starts
     * @param maxCount   column where scanning ends (exclusive)
     * @param stateCount run lengths, updated while scanning
     * @return FinderPattern if a confirmed pattern was found, otherwise null
     */
    private FinderPattern crossCheckVertical(int startI, int centerJ, int maxCount,
                                   int[] stateCount) {
        // stateCount[0] is the white run before, [1] the black run and [2] the white run after.
        // The first black pixel moves straight to state 1. Leading white was burned off, so the
        // first black run of a row has stateCount[0] = 0. It fails isRatioValid for any positive
        // moduleSize.
        int currentState = 0;
        for (; centerJ < maxCount; centerJ++) {
            if (matrix.get(centerJ, startI)) {
                // Black pixel
                if (currentState == 1) {
                    stateCount[1]++;
                } else if (currentState == 2) {
                    if (isRatioValid(stateCount)) {
                        // centerJ is the column of the black pixel that closes the white run
                        // after.
                        FinderPattern confirmed = handlePossibleCenter(stateCount, startI, centerJ);
                        if (confirmed != null) {
                            return confirmed;
                        }
                    }
                    // Shift the counts and continue with the last black run
                    stateCount[0] = stateCount[2];
                    stateCount[1] = 1;
                    stateCount[2] = 0;
                    currentState = 1;
                } else {
                    currentState++;
                    stateCount[currentState]++;
                }
            } else {
                // White pixel
                if (currentState == 1) {
                    currentState++;
                }
                stateCount[currentState]++;
            }
        }
        return null;
    }

    /**
     * centerFromEnd
     *
     * @param stateCount int[]
     * @param end int
     * @return float
     */
    private static float centerFromEnd(int[] stateCount, int end) {
        // Middle of the black run, counted back from the column after the white run after. Runs
        // 4/4/4 ending at column 12 give 12 - 4 - 4/2 = 6.0.
        return (end - stateCount[2]) - stateCount[1] / 2.0f;
    }

    /**
     * Called when a horizontal scan finds a possible pattern. It is cross-checked with a
     * vertical scan; if that succeeds and it is close to a previously found candidate, the
     * combined estimate of both is returned. Otherwise it is added to the candidates and
     * null is returned.
     *
     * @param stateCount reading state module counts from horizontal scan
     * @param i row where the pattern may be found
     * @param j end of the possible pattern in the row
     * @return fp.
     */
    private FinderPattern handlePossibleCenter(int[] stateCount, int i, int j) {
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        float centerJ = centerFromEnd(stateCount, j);
        // The column scan may not let any run exceed three times the horizontal black run.
        float centerI = crossCheckDiagonal(i, (int) centerJ, stateCount[1] * 3, stateCountTotal);
        if (!Float.isNaN(centerI)) {
            // Estimated module size
            float estimatedModuleSize = (float) (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0f;
            for (FinderPattern center : possibleCenters) {
                // Look for about the same center and module size:
                if (center.aboutEquals(estimatedModuleSize, centerI, centerJ)) {
                    return center.combineEstimate(centerI, centerJ, estimatedModuleSize);
                }
            }
            // Hadn't found this before ; save it
            FinderPattern point = new FinderPattern(centerJ, centerI, estimatedModuleSize);
            possibleCenters.add(point);
            if (null != resultPointCallback) {
                resultPointCallback.foundPossibleResultPoint(point);
            }
        }
        return null;
    }

    /**
     * isRatioValid
     *
     * @param stateCount int[]
     * @return boolean
     */
    private boolean isRatioValid(int[] stateCount) {
        boolean phase;
        float unitBarWidth = this.moduleSize;
        float maxVariance = unitBarWidth * 3 / 4.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(unitBarWidth - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        phase = true;
        return phase;
    }

    /**
     * Scans the column through the given center up and down and checks the run proportions.
     *
     * @param startI int
     * @param centerJ int
     * @param maxCount int
     * @param originalStateCountTotal int
     * @return float center row, or NaN if the check fails
     */
    private float crossCheckDiagonal(int startI, int centerJ, int maxCount, int originalStateCountTotal) {
        BitMatrix image = matrix;
        int maxI = image.getHeight();
        int[] stateCount = crossCheckStates;
        stateCount[0] = 0;
        stateCount[1] = 0;
        stateCount[2] = 0;
        int i;
        // Start counting up from center
        i = startI;

        // startI counts as part of the black run here, so the downward scan starts one row below
        // it.
        while (i >= 0 && image.get(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            i--;
        }
        // Reached the top or too many modules
        if (i < 0 || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        // Count the white run above
        while (i >= 0 && !image.get(centerJ, i) && stateCount[0] <= maxCount) {
            stateCount[0]++;
            i--;
        }
        if (stateCount[0] > maxCount) {
            return Float.NaN;
        }
        // Now count down from center
        for (i = startI + 1; i < maxI && image.get(centerJ, i) && stateCount[1] <= maxCount; i++) {
            stateCount[1]++;
        }
        // Reached the bottom or too many modules
        if (i == maxI || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        // Count the white run below
        while (i < maxI && !image.get(centerJ, i) && stateCount[2] <= maxCount) {
            stateCount[2]++;
            i++;
        }
        if (stateCount[2] > maxCount) {
            return Float.NaN;
        }

        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        // The total must stay within a factor of three of the horizontal total.
        if (stateCountTotal >= 3 * originalStateCountTotal
                || 3 * stateCountTotal <= originalStateCountTotal
                || !isRatioValid(stateCount)) {
            return Float.NaN;
        }
        // i is the first row after the white run below, so this gives the middle row of the black
        // run.
        return centerFromEnd(stateCount, i);
    }
}
