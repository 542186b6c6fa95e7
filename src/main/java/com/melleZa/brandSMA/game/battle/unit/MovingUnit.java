/*
 * Drives a per-frame move out and back as a state machine. start arms a forward move over a
 * distance, update steps it by delta, and the subclass's tryMove decides when each leg ends.
 * remaining holds the distance left on the way out and the distance covered on the way back.
 * offsetX, screenX and screenY are rebuilt from getX, getY and getLimit at each step before
 * tryMove sees them.
 */
package com.melleZa.brandSMA.game.battle.unit;

/**
 * 管理位移动画逻辑的类。
 */
public abstract class MovingUnit extends ActorBase {
    private float remaining;  // 当前位移量

    public short offsetX; // 水平偏移
    public short screenX; // X 坐标
    public short screenY; // Y 坐标


    /**
     * 0 after reset, 1 moving forward, 2 arrived (the next update sets 3), 3, 4 and 6 returning, 5
     * leg done (the next update sets 6).
     */
    protected byte state;
    /**
     * Only phase 2 makes the return step pass true as isBarrier to tryMove; beginReturn sets phase
     * to 1.
     */
    protected byte phase = 1;

    /**
     * 角色开始移动
     *
     * @param distance 移动总距离（像素）
     */
    public void start(int distance) {
        // Each forward update subtracts delta from this amount.
        this.remaining = distance;
        this.state = 1;
    }

    /**
     * 强制停止移动并重置
     */
    public void reset() {
        this.remaining = 0;
        this.state = 0;
    }

    /**
     * 开始返回起点的移动
     */
    public void beginReturn() {
        this.remaining = 0;
        this.state = 6;
        phase = 1;
    }

    /**
     * 获取当前状态
     */
    public byte getState() {
        return this.state;
    }

    /**
     * 每帧更新移动状态
     *
     * @param delta      帧间隔
     * @param direction  运动方向：0/1
     * @param targetSide 传给 tryMove 的参数
     * @param originPosX 返回移动的位移上限
     * @param horizontal 为 true 时改变 offsetX，否则改变 screenY
     */
    public void update(float delta, byte direction, byte targetSide, short originPosX, boolean horizontal) {
        // Any other state, including 0, does nothing.
        switch (this.state) {
            case 1:
                this.advanceForward(delta, direction, targetSide, horizontal); // 正向移动
                break;
            case 2:
                state = 3;                  // 到达目的地
                break;
            case 3:
            case 4:
            case 6:
                this.advanceBackward(delta, direction, targetSide, originPosX, horizontal);// 返回移动
                break;
            case 5:
                state = 6;
                break;
        }
    }

    // 判断是否已移动到目标
    public abstract boolean tryMove(float delta, byte direction, boolean isBarrier, float dist, boolean horizontal);


    public abstract short getLimit();


    // 正向移动逻辑
    private void advanceForward(float delta, byte direction, byte targetSide, boolean horizontal) {
        remaining -= delta;

        boolean done = true;
        // For example, remaining 10 and delta 4 leaves 6; once it drops below zero it is clamped
        // to 0 and done stays true, so state becomes 2 without a call to tryMove.
        if (remaining < 0) {
            this.remaining = 0;
        } else {
            // 复制当前坐标用于位移运算
            screenX = this.getX();
            screenY = this.getY();
            // The offset restarts from getLimit at each step and is not cumulative: limit 50,
            // remaining 6, direction 0 gives 56; any direction other than 0 or 1 leaves the copied
            // values.
            offsetX = this.getLimit();
            switch (direction) {
                case 0:
                    if (horizontal) {
                        offsetX += this.remaining;
                    } else {
                        screenY += this.remaining;
                    }
                    break;
                case 1:
                    if (horizontal) {
                        offsetX -= this.remaining;
                    } else {
                        screenY -= this.remaining;
                    }
                    break;
            }
            // 尝试移动，返回是否完成
            done = this.tryMove(delta, targetSide, true, remaining, horizontal);
            // With -delta stored, the first return step adds a similar delta back to about 0 and
            // exits early on the less-than-1 check.
            if (done) this.remaining = -delta;
        }
        if (done) {
            state = 2;
        }
    }

    // 返回移动逻辑
    private void advanceBackward(float delta, byte direction, byte targetSide, short originPosX, boolean horizontal) {
        // A horizontal return with offsetX already 0 does nothing, and remaining does not advance
        // either.
        if (horizontal && offsetX == 0) {
            return;
        }
        remaining += delta;

        // 超过上限时截断，位移不足 1 时不处理
        if (remaining > originPosX) {
            // For example, originPosX 40 and remaining 38 plus delta 5 gives 43, clamped to 40.
            this.remaining = originPosX;
        } else if (Math.abs(remaining) < 1) {
            return;
        }

        // 复制当前坐标用于位移运算
        screenX = this.getX();
        screenY = this.getY();
        offsetX = this.getLimit();
        switch (direction) {
            case 0:
                // The return runs opposite to the forward move, so direction 0 now subtracts.
                if (horizontal) {
                    offsetX -= remaining;
                } else {
                    screenY -= remaining;
                }
                break;
            case 1:
                if (horizontal) {
                    offsetX += remaining;
                } else {
                    screenY += remaining;
                }
                break;
        }
        // 尝试移动，返回是否完成
        if (this.tryMove(delta, targetSide, (this.phase == 2), remaining, horizontal)) {
            this.remaining = 0;
            if (state != 6) {
                state = 5;
                return;
            }
        } else if (state == 6) {
            state = 3;
            return;
        }

        if (state == 3) {
            state = 4;
        }
    }
}
