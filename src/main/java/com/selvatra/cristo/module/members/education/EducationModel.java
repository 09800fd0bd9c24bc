package com.selvatra.cristo.module.members.education;

/**
 * One res.member.education record of a member as the education screen shows and edits it: the
 * study level and program (id and name), the institution, the year of passing, the state label
 * (Active/Completed), the mode and the result.
 */
public class EducationModel {
    private final int id;
    private final int studyLevelId;
    private final String studyLevelName;
    private final int programId;
    private final String programName;
    private final String institution;
    private final String yearOfPassing;
    private final String state;
    private final String mode;
    private final String result;

    public EducationModel(int id, int studyLevelId, String studyLevelName, int programId, String programName,
                          String institution, String yearOfPassing, String state, String mode, String result) {
        this.id = id;
        this.studyLevelId = studyLevelId;
        this.studyLevelName = studyLevelName;
        this.programId = programId;
        this.programName = programName;
        this.institution = institution;
        this.yearOfPassing = yearOfPassing;
        this.state = state;
        this.mode = mode;
        this.result = result;
    }

    public int getId() {
        return id;
    }

    public int getStudyLevelId() {
        return studyLevelId;
    }

    public String getStudyLevelName() {
        return studyLevelName;
    }

    public int getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public String getInstitution() {
        return institution;
    }

    public String getYearOfPassing() {
        return yearOfPassing;
    }

    public String getState() {
        return state;
    }

    public String getMode() {
        return mode;
    }

    public String getResult() {
        return result;
    }
}
