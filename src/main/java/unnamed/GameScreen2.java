/*
 * Runs the pole-climbing round through a phase number set by setPhase: intro notice (0, 1), camera
 * pan (2), a 30-tick start blink (3), play (4), then win (5) or loss (6). In play each key or tap
 * calls spin, which stops speedGauge and turns its value into Player2 energy. onTick spends each
 * energy unit as a 10-pixel rise of targetY while Player2 animates a climb, and it lets targetY
 * slide down when the player is idle. scrollY trails targetY and moves the background, and the
 * pole, player and prize are placed from background.getY(). advanceLevel and the static getters
 * expose level, score and phase to the package.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameScreen2 extends GameScreen {
    /**
     * Gauge speeds indexed by level. setPhase(4) and the restart in onTick both read
     * speedTable[level], so level must stay between 0 and 7; a gift round starts at index 7.
     */
    private static final int[] speedTable = {1000, 800, 600, 500, 400, 300, 200, 100};
    private Background background = new Background();
    private Image tileImage = ResourceLoader.load("sk");
    /**
     * Offset added to the background position; onTick moves it one pixel per tick toward targetY
     * plus a quarter of the screen height.
     */
    private int scrollY;
    private int direction;
    /**
     * Height of the player above the ground line in pixels: each energy unit spent adds 10, and
     * idle ticks take 1 away every third tick.
     */
    private int targetY;
    private Player2 player2;
    private Ground pole = new Ground();
    private CenteredImage prize = new CenteredImage();
    private Animation speedGauge = new Animation();
    private ScorePopup scorePopup = new ScorePopup(GameCanvas.screenWidth >> 1, GameCanvas.screenHeight - 30);
    private int phase;
    private int eatCount;
    private int tick;
    private CountdownTimer timer;
    private Banner banner;
    private boolean blinkOn;
    private int introTicks;
    private int level;
    private int score;
    private int freeSpins;
    private int bonusSpins;
    /**
     * Ticks to wait, once energy is back to 0, before the gauge restarts; only the gift-round
     * requestCode 0 branch of spin sets it, to 6.
     */
    private int delay;

    public GameScreen2() {
        // Safe to call before banner exists, because phase 0 only starts the theme music.
        setPhase(0);
        this.banner = new Banner();
        // The player is anchored at the pole's x, so its sprites line up with the pole.
        this.player2 = new Player2(this.pole.getX());
        this.player2.setState(0);
        this.scrollY = 0;
        if (GameCanvas.giftRound) {
            this.level = speedTable.length - 1;
        } else {
            this.level = 0;
        }
        this.score = 0;
        this.timer = new CountdownTimer();
        this.eatCount = 0;
        // Limits on how often frames 2 and 1 (5 and 3 energy) may be drawn in the gift mode.
        this.freeSpins = 1;
        this.bonusSpins = 7;
    }

    protected final void paintBackground(Graphics g) {
        // Tiles the "sk" image once for each pixel column across the width, always at the top
        // edge.
        for (int x = 0; x < this.width; x++) {
            g.drawImage(this.tileImage, x, 0, 0);
        }
        // Aligns the background's bottom with the screen's bottom, then pushes it down by scrollY.
        this.background.draw(g, (this.height - this.background.getHeight()) + this.scrollY);
    }

    protected final void paintItems(Graphics g) {
        this.pole.draw(g, this.background.getY());
        // The player's bottom sits at the ground line minus targetY, so raising targetY moves it
        // up the pole.
        this.player2.paint(g, (this.background.getY() + Ground.OFFSET) - this.targetY);
        // Before the win the prize hangs at the pole top, 4 pixels in from its right edge; after
        // the win it is drawn only once Player2 reaches state 4, offset from the player's x.
        if (this.phase != 5) {
            this.prize.draw(g, (this.pole.getX() + this.pole.getWidth()) - 4, ((this.background.getY() + Ground.OFFSET) - this.pole.getHeight()) + 4);
        } else if (this.player2.getState() == 4) {
            this.prize.draw(g, this.player2.getFrameX() - 31, (this.background.getY() + Ground.OFFSET) - this.targetY - 38);
        }
        // In phases 3 and 4 the gauge is drawn on every tick while it runs but only on even ticks
        // once stopped, so a stopped result blinks.
        if ((this.phase == 4 || this.phase == 3) && ((!this.speedGauge.isRunning() && this.tick % 2 == 0) || this.speedGauge.isRunning())) {
            this.speedGauge.draw(g);
        }
        this.scorePopup.paint(g);
        // A gift round shows its countdown from the start blink onward; a normal round shows it
        // only during play.
        if ((GameCanvas.giftRound && this.phase >= 3) || (!GameCanvas.giftRound && this.phase == 4)) {
            this.timer.draw(g);
        }
        if (!GameCanvas.giftRound) {
            FontHelper.bigFont.drawText(g, new StringBuffer(" Điểm: ").append(this.score).toString(), 0, 2, 0);
            FontHelper.bigFont.drawText(g, new StringBuffer(" Số lần ăn: ").append(this.eatCount).toString(), 0, 20, 0);
            FontHelper.bigFont.drawText(g, new StringBuffer(" Màn  ").append(this.level + 1).toString(), this.width - 5, 2, 2);
        }
        Banner banner = this.banner;
        if (banner.visible) {
            // Copies the frame-th half of the strip and centres it horizontally, with its middle
            // on the quarter-height line.
            g.drawRegion(banner.image, banner.frame * banner.halfWidth, 0, banner.halfWidth, banner.height, 0, (GameCanvas.screenWidth - banner.halfWidth) >> 1, (GameCanvas.screenHeight >> 2) - (banner.height >> 1), 0);
        }
        if (this.phase == 3 && this.blinkOn) {
            FontHelper.bigFont.drawText(g, "Bắt đầu", this.width >> 1, this.height >> 1, 1);
        }
    }

    /**
     * Used after a win or loss: only the centre button remains, and it passes control to
     * GameStepAction.
     */
    private void resetButtons() {
        this.leftButton = null;
        this.rightButton = null;
        this.centerButton = new DialogButton("Tiếp tục", new GameStepAction(this));
    }

    /**
     * Only stores the phase and does its entry work; each phase's per-tick behaviour is in onTick,
     * and input only acts in phases 2 and 4.
     */
    private void setPhase(int newPhase) {
        this.phase = newPhase;
        switch (this.phase) {
            case 0:
                MusicPlayer.play("theme", -1);
                break;
            case 1:
                this.eatCount = 0;
                break;
            case 2:
                // Starts the pan a quarter of the screen height down; phase 2 then scrolls by
                // direction each tick.
                this.scrollY = GameCanvas.screenHeight >> 2;
                this.direction = 4;
                break;
            case 3:
                this.banner.visible = false;
                this.rightButton = new DialogButton("Thoát", new DialogHost(this));
                this.leftButton = new DialogButton("Hướng dẫn", new HelpAction(this));
                this.centerButton = null;
                this.introTicks = 0;
                // Each round start puts the player on the meter (state 1) with no energy, 10
                // pixels up, with the camera back at its rest offset.
                this.player2.setState(1);
                this.player2.resetEnergy();
                this.scrollY = GameCanvas.screenHeight >> 2;
                this.targetY = 10;
                MusicPlayer.play("theme", -1);
                break;
            case 4:
                // The gift round gets a limit of 25, which onTick checks with isExpired; a normal
                // round starts the timer with start(true) and has no expiry check here.
                if (GameCanvas.giftRound) {
                    this.timer.setLimit(25);
                    this.timer.start(false);
                } else {
                    this.timer.start(true);
                }
                this.speedGauge.setSpeed(speedTable[this.level]);
                break;
            case 5:
                // Banner frame 0 marks the win and frame 1 the loss in case 6; both endings stop
                // the timer and leave only the continue button.
                this.banner.setFrameForVisible(true);
                this.timer.stop();
                resetButtons();
                MusicPlayer.play("win", -1);
                break;
            case 6:
                this.banner.setFrameForVisible(false);
                this.timer.stop();
                this.player2.setState(6);
                resetButtons();
                MusicPlayer.play("lose", -1);
                break;
        }
    }

    /**
     * Labels are drawn in bigFont, but the baseline comes from smallFont's height; a pressed
     * button (highlight above 0) is drawn one pixel lower.
     */
    protected final void paintButtons(Graphics g) {
        if (!(this.leftButton == null || this.leftButton.action == null)) {
            if (this.leftHighlight > 0) {
                FontHelper.bigFont.drawText(g, this.leftButton.label, 1, (this.height - FontHelper.smallFont.getHeight()) + 2, 0);
            } else {
                FontHelper.bigFont.drawText(g, this.leftButton.label, 1, (this.height - FontHelper.smallFont.getHeight()) + 1, 0);
            }
        }
        if (!(this.rightButton == null || this.rightButton.action == null)) {
            if (this.rightHighlight > 0) {
                FontHelper.bigFont.drawText(g, this.rightButton.label, this.width - 1, (this.height - FontHelper.smallFont.getHeight()) + 2, 2);
            } else {
                FontHelper.bigFont.drawText(g, this.rightButton.label, this.width - 1, (this.height - FontHelper.smallFont.getHeight()) + 1, 2);
            }
        }
        if (this.centerButton == null) {
            return;
        }
        if (this.centerButton.action != null) {
            if (this.centerHighlight > 0) {
                FontHelper.bigFont.drawText(g, this.centerButton.label, this.width / 2, (this.height - FontHelper.smallFont.getHeight()) + 2, 1);
            } else {
                FontHelper.bigFont.drawText(g, this.centerButton.label, this.width / 2, (this.height - FontHelper.smallFont.getHeight()) + 1, 1);
            }
        }
    }

    /**
     * Stops the gauge on a value and converts that value to energy. Outside gift rounds the
     * gauge's own frame is used, while gift rounds overwrite the frame first. Presses only count
     * while isRunning() reports true.
     */
    private void spin() {
        boolean invalid = true;
        if (this.speedGauge.isRunning()) {
            if (GameCanvas.giftRound) {
                int value;
                // requestCode 0 picks frames 0 to 2 and rejects a frame whose allowance is used
                // up. Frame 0 is never rejected, so the loop always ends; per screen at most one
                // frame 2 and seven frame 1 results occur.
                if (GameCanvas.requestCode == 0) {
                    value = 0;
                    // draw again until the drawn value still has spins left
                    while (invalid) {
                        value = RandomUtil.nextInt(3);
                        if (value == 2) {
                            if (this.freeSpins <= 0) {
                                continue;
                            }
                            this.freeSpins--;
                        } else if (value == 1) {
                            if (this.bonusSpins <= 0) {
                                continue;
                            }
                            this.bonusSpins--;
                        }
                        invalid = false;
                    }
                    this.speedGauge.setFrame(value);
                    this.delay = 6;
                } else if (this.freeSpins > 0) {
                    this.speedGauge.setFrame(RandomUtil.nextInt(3));
                    if (this.speedGauge.getValue() == 1) {
                        this.freeSpins--;
                    }
                } else {
                    // Once freeSpins is gone the draw is shifted up by one, so frame 0 is never
                    // chosen.
                    this.speedGauge.setFrame(RandomUtil.nextInt(2) + 1);
                }
            }
            this.eatCount++;
            // Zero speed halts the gauge; onTick restores speedTable[level] only after the energy
            // is spent and delay has counted down.
            this.speedGauge.setSpeed(0);
            // The stopped frame's value, 1, 3 or 5, becomes energy.
            this.player2.addEnergy(this.speedGauge.getValue());
            this.scorePopup.show(this.speedGauge.getValue());
        }
    }

    /**
     * In phase 2 any key skips the pan, and in phase 4 every key is a spin attempt; other phases
     * only pass the key to the base class.
     */
    public final void onKey(int keyCode) {
        super.onKey(keyCode);
        switch (this.phase) {
            case 2:
                setPhase(3);
                break;
            case 4:
                spin();
                break;
        }
    }

    /**
     * Taps follow the same phase rules as keys.
     */
    public final void onPointer(int x, int y) {
        super.onPointer(x, y);
        switch (this.phase) {
            case 2:
                setPhase(3);
                break;
            case 4:
                spin();
                break;
        }
    }

    /**
     * Advances every animated part before the phase logic, so animations keep running in all
     * phases.
     */
    protected final void onTick() {
        super.onTick();
        this.tick++;
        Banner banner = this.banner;
        banner.tickCount++;
        if (banner.tickCount % 4 == 0) {
            banner.blinkOn = !banner.blinkOn;
        }
        this.background.tick();
        this.player2.animate();
        this.pole.update();
        this.scorePopup.tick();
        this.timer.update();
        // With screen height 320 and targetY 30 the rest point is 110, and scrollY steps one pixel
        // toward it per tick. During the phase 2 pan this works against direction, so the pan nets
        // 3 pixels per tick outward and 5 back.
        if (this.scrollY < this.targetY + (GameCanvas.screenHeight >> 2)) {
            this.scrollY++;
        } else if (this.scrollY > this.targetY + (GameCanvas.screenHeight >> 2)) {
            this.scrollY--;
        }
        if (System.currentTimeMillis() < 0) {
            return;
        }
        switch (this.phase) {
            case 0:
                // Phase 0 shows the notice for the round type once; phases 0 and 1 each last a
                // single tick.
                if (!GameCanvas.giftRound) {
                    GameCanvas.showMessage("Chú ý", "Hãy cố gắng leo thật nhanh nhé bạn, và cố gắng càng ăn ít lần càng tốt. Lưu ý, đọc kỹ hướng dẫn để biết thêm thông tin. Chúc bạn thành công!");
                } else {
                    GameCanvas.showMessage("Chú ý", "Bạn chỉ có 25 giây để lấy phần quà, hãy cố gắng nhanh tay nhé. Chúc bạn may mắn");
                }
                setPhase(1);
                break;
            case 1:
                setPhase(2);
                break;
            case 2:
                this.scrollY += this.direction;
                // The return leg ends the pan once scrollY is back at the quarter-height start.
                if (this.direction < 0 && this.scrollY <= GameCanvas.screenHeight >> 2) {
                    setPhase(3);
                    break;
                } else if (this.direction > 0 && GameCanvas.screenHeight >> 1 < (this.background.getY() + Ground.OFFSET) - this.pole.getHeight()) {
                    this.direction = -this.direction;
                    break;
                }
                break;
            case 3:
                this.introTicks++;
                if (this.introTicks % 4 == 0) {
                    this.blinkOn = !this.blinkOn;
                }
                // 30 ticks of blinking "Bắt đầu", toggled every 4, come before play.
                if (this.introTicks >= 30) {
                    setPhase(4);
                    return;
                }
                return;
            case 4:
                this.speedGauge.update();
                // Restarts the gauge only while energy is 0. With delay 6 from the gift branch the
                // restart comes 7 ticks after the last climb step; otherwise delay is 0 and the
                // restart comes on the next tick.
                if (this.player2.getEnergy() == 0) {
                    if (this.delay > 0) {
                        this.delay--;
                    } else {
                        this.speedGauge.setSpeed(speedTable[this.level]);
                    }
                }
                // While resting, won or lost, the player slips down 1 pixel every third tick and
                // never goes below 0.
                if ((this.player2.getState() == 1 || this.player2.getState() == 4 || this.player2.getState() == 6) && this.tick % 3 == 0 && this.targetY > 0) {
                    this.targetY--;
                }
                // Each climb step raises targetY by 10 and switches to state 2, whose animation
                // spends one energy unit and returns to state 1, which starts the next step.
                // Energy 5 therefore lifts the player 50 pixels.
                if (this.player2.getEnergy() > 0 && this.player2.getState() == 1) {
                    this.targetY += 10;
                    this.player2.setState(2);
                }
                if (GameCanvas.giftRound && this.timer.isExpired()) {
                    setPhase(6);
                }
                // Reaching the pole height minus 53 wins; the win also overrides a timeout set on
                // the same tick.
                if (this.targetY >= this.pole.getHeight() - 53) {
                    this.player2.setState(3);
                    setPhase(5);
                    return;
                }
                return;
            case 5:
            case 6:
                // After the round ends, the player descends one pixel per tick to the ground.
                if (this.targetY > 0) {
                    this.targetY--;
                    return;
                }
                return;
        }
    }

    /**
     * Package-level accessors for private state; advanceLevel below also moves the screen to the
     * next level.
     */
    static int getLevel(GameScreen2 screen) {
        return screen.level;
    }

    static int[] getSpeedTable() {
        return speedTable;
    }

    static void advanceLevel(GameScreen2 screen) {
        // Integer maths runs left to right: eatCount 4 and elapsed 20 at level 0 give 4 * 1000 /
        // 20 * 1 = 200 points. The message then shows the new level number.
        int levelScore = screen.eatCount * 1000 / screen.timer.getElapsed() * (screen.level + 1);
        screen.score += levelScore;
        screen.level++;
        GameCanvas.showMessage("", new StringBuffer("Chúc mừng bạn đã qua màn ").append(screen.level + 1).append(". Điểm số màn trước là ").append(levelScore).append(", điểm số hiện tại là ").append(screen.score).toString());
        // Restarts at the phase 3 intro blink, which resets energy, targetY and the camera;
        // eatCount is only cleared in phase 1.
        screen.setPhase(3);
    }

    static int getScore(GameScreen2 screen) {
        return screen.score;
    }

    static int getPhase(GameScreen2 screen) {
        return screen.phase;
    }
}
