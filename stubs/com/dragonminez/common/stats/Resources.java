// Stand-in for DragonMineZ: only what the mod calls.
package com.dragonminez.common.stats;

public class Resources {
    private int trainingPoints;

    public int getTrainingPoints() {
        return trainingPoints;
    }

    public void setTrainingPoints(int trainingPoints) {
        this.trainingPoints = trainingPoints;
    }

    public void removeTrainingPoints(int amount) {
        trainingPoints -= amount;
    }
}
