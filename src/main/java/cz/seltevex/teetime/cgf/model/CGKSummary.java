/*
 * Serializable holder of a course category label, a count and a course id; CourseSimple.toString
 * shows the label and the count as "category(count)".
 */
package cz.seltevex.teetime.cgf.model;

import java.io.Serializable;

public class CGKSummary implements Serializable {

    String category;
    int cgkCount;
    int courseId;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getCgkCount() {
        return cgkCount;
    }

    public void setCgkCount(int cgkCount) {
        this.cgkCount = cgkCount;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
}
