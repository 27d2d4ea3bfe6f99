/*
 * Pairs a workout's name and an int resource, both fixed at construction, with a category and
 * WorkOutTrainingType set afterwards; until set, category is 0 and trainingType is null.
 */
package app.workout;

import com.dravelio.ring.health.workout.WorkOutTrainingType;

public class WorkoutItem {
    private String name;
    /**
     * Passed in and returned unchanged; nothing here interprets it.
     */
    private int resource;
    private int category;

    private WorkOutTrainingType trainingType;

    public WorkoutItem(String name, int resource) {
        this.name = name;
        this.resource = resource;
    }

    public WorkOutTrainingType getTrainingType() {
        return trainingType;
    }

    public int getResource() {
        return resource;
    }

    public String getName() {
        return name;
    }

    public int getCategory() {
        return category;
    }

    public void setTrainingType(WorkOutTrainingType trainingType) {
        this.trainingType = trainingType;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}
