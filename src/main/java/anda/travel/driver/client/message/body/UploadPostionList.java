/*
 * Body that wraps a list of UploadPostion entries. createFrom builds a one-element list from a
 * single position.
 */
package anda.travel.driver.client.message.body;

import anda.travel.driver.client.message.Body;

import java.util.ArrayList;
import java.util.List;

public class UploadPostionList implements Body {

    private List<UploadPostion> positions;

    public List<UploadPostion> getPositions() {
        return positions;
    }

    public void setPositions(List<UploadPostion> positions) {
        this.positions = positions;
    }

    /**
     * A null actualPo throws NullPointerException when its flag is set.
     */
    public static UploadPostionList createFrom(UploadPostion actualPo) {
        List<UploadPostion> posList = new ArrayList<>();
        // The flag is set on the caller's own object, not on a copy, so the caller sees isPresent
        // become true.
        actualPo.isPresent = true;
        posList.add(actualPo);
        return new UploadPostionList(posList);
    }

    public UploadPostionList() {
    }

    public UploadPostionList(List<UploadPostion> positions) {
        this.positions = positions;
    }
}
