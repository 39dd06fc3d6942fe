package app.game.level

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.profile2.ViewIds
import app.game.timer.ExtraLifeFragment
import app.game.view.models.CoinSprite
import app.game.view.models.GameBoard
import app.game.view.models.MonkeySprite
import app.game.view.models.PalmSprite
import app.game.view.models.PoliceSprite
import app.game.view.models.RockSprite
import app.game2.GameCallback
import app.game2.GameFragment
import app.level.LevelSave
import app.profile.ProfileStore
import com.zenberen.mon.App
import com.zenberen.mon.R
import com.yandex.metrica.YandexMetrica
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Collections
import java.util.concurrent.TimeUnit

class GameView(context: Context, callback: GameCallback, difficulty: Int, isLoaded: Boolean) :
    View(context) {
    var timer: Disposable? = null // таймер
    lateinit var levelGenerator: GameBoard // игровое поле
    var move = false
    var moveTop = false
    var bot = false
    var moveLeft = false
    var moveRight = false
    var lost = false
    var difficult = -1
    lateinit var callback: GameCallback
    var load = false
    lateinit var shared: ProfileStore

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 1 - выбрана клубника, 2 - выбран банан, 0 - ничего не выбрано
                val state = with(callback as GameFragment) {
                    when {
                        strawberryActive -> 1
                        bananaActive -> 2
                        else -> 0
                    }
                }
                when (state) {
                    1 -> {
                        // находим камень или пальму на поле под касанием
                        val x = event.x
                        val y = event.y
                        var isFound = false
                        with(levelGenerator) {
                            for (index in entities.indices) {
                                val entity = entities[index]
                                // The hit test uses the view's own coordinates, in which the
                                // sprites are drawn, and all bounds are strict. For example, with
                                // cellSize 100 and an entity at (200, 300), x must be in (200, 300)
                                // and y in (300, 400); a touch exactly on an edge matches nothing.
                                if (x > entity.x && x < entity.x + cellSize && y > entity.y && y < entity.y + cellSize) {
                                    if (entity.type == "rock" || entity.type == "palm") {
                                        isFound = true
                                        // Only the first rock or palm found is taken; onDraw hides
                                        // it on the next frame and clears selectedIndex.
                                        selectedIndex = index
                                        break
                                    }
                                }
                            }
                        }
                        if (isFound) {
                            with(callback as GameFragment) {
                                strawberries--
                                requireView()
                                    .findViewById<TextView>(ViewIds.tvStrawberry).text =
                                    strawberries.toString();
                                strawberryActive = false

                                shared.loadProfile().run {
                                    strawBerry -= 1
                                    shared.saveProfile(this)
                                }
                                // установим невидимый фон
                                requireView()
                                    .findViewById<View>(ViewIds.vWrapStraw)
                                    .setBackgroundColor(resources.getColor(R.color.transparent))
                                setControlsHidden(false)

                                // уберем полицейского
                                if (levelGenerator.policemen.size > 0)
                                    // The strawberry also removes the first policeman, if
                                    // there is one.
                                    levelGenerator.policemen.removeAt(0)
                            }
                        }
                    }
                    2 -> {
                        // уберем полицейского
                        if (levelGenerator.policemen.size > 0) {
                            levelGenerator.policemen.removeAt(0)
                            // уменьшим количество бананов и обновим UI
                            with(callback as GameFragment) {
                                bananas--
                                requireView()
                                    .findViewById<TextView>(ViewIds.tvBanana).text =
                                    bananas.toString();
                                bananaActive = false

                                // уменьшим количество бананов пользователя и запишем в базу
                                shared.loadProfile().run {
                                    banana -= 1
                                    shared.saveProfile(this)
                                }
                                // установим невидимый фон
                                requireView()
                                    .findViewById<View>(ViewIds.vWrapBanana)
                                    .setBackgroundColor(resources.getColor(R.color.transparent))
                                setControlsHidden(false)
                            }
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP -> resetMoves()
        }
        // Returning true for ACTION_DOWN is what makes Android deliver the later ACTION_UP that
        // stops movement.
        return true
    }

    fun resetMoves() {
        move = false
        moveTop = false
        bot = false
        moveLeft = false
        moveRight = false
    }

    fun startLeft() {
        if (levelGenerator.tryMove(0)) {
            move = true
            moveLeft = true
        } else {
            resetMoves()
        }
    }

    fun startRight() {
        if (levelGenerator.tryMove(1)) {
            move = true
            moveRight = true
        }
    }

    fun startTop() {
        if (levelGenerator.tryMove(2)) {
            move = true
            moveTop = true
        }
    }

    fun startBot() {
        if (levelGenerator.tryMove(3)) {
            move = true
            bot = true
        }
    }

    fun moveLeft() {
        with(levelGenerator.getMonkey()) {
            if (x > 0) x -= offset
        }
    }

    fun moveRight() {
        with(levelGenerator.getMonkey()) {
            if (x < baseSize - bitmap.width) x += offset
        }
    }

    fun moveUp() {
        with(levelGenerator.getMonkey()) {
            if (y > 0) y -= offset
        }
    }

    fun moveDown() {
        with(levelGenerator.getMonkey()) {
            if (y < boardHeight - bitmap.height) y += offset
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // удаляем камень или пальму
        if (levelGenerator.selectedIndex > -1) {
            when (levelGenerator.entities[levelGenerator.selectedIndex].type) {
                "rock" -> {
                    (levelGenerator.entities[levelGenerator.selectedIndex] as RockSprite).isHidden =
                        true
                }
                "palm" -> {
                    (levelGenerator.entities[levelGenerator.selectedIndex] as PalmSprite).isHidden =
                        true
                }
            }
            // Reset so the selection is applied only once.
            levelGenerator.selectedIndex = -1
        }

        // сложная магия проверки столкновения
        var isHit = false;
        with(levelGenerator) {
            this.getMonkey().run {
                this@with.policemen.forEach {
                    var hit = false
                    // Each of the four tests checks whether one corner of the policeman lies
                    // strictly inside the monkey's cell: top-left, top-right, bottom-left, then
                    // bottom-right. Example: monkey at (100, 100), policeman at (150, 150),
                    // cellSize 100 gives a top-left corner of (150, 150) inside, so it is a hit. A
                    // policeman at exactly the monkey's position passes none of the strict tests.
                    if (it.x < this.x + cellSize && it.x > this.x && it.y > this.y && it.y < this.y + cellSize) hit =
                        true
                    if (it.x + cellSize < this.x + cellSize && it.x + cellSize > this.x && it.y > this.y && it.y < this.y + cellSize) hit =
                        true
                    if (it.x < this.x + cellSize && it.x > this.x && it.y + cellSize > this.y && it.y + cellSize < this.y + cellSize) hit =
                        true
                    if (it.x + cellSize < this.x + cellSize && it.x + cellSize > this.x && it.y + cellSize > this.y && it.y + cellSize < this.y + cellSize) hit =
                        true
                    // Once blinking is set, no further policeman can hit, so at most one life is
                    // lost per frame.
                    if (hit && !blinking) {
                        isHit = true
                        blinking = true
                        return@forEach
                    }
                }
            }
        }
        if (isHit) {
            (callback as GameFragment).run {
                lives--
                if (lives < 0) {
                    val service = context?.let { (it.applicationContext as App).getBoundService() }
                    service?.playFailureSound()
                    mainActivity.replaceFragment(ExtraLifeFragment())

                    // Setting lost keeps onDetachedFromWindow from saving the board over the
                    // cleared save.
                    gameView?.lost = true
                    with(shared) {
                        loadProfile().run {
                            // An empty LevelSave replaces saved progress after a defeat.
                            saveLevel = LevelSave()
                            YandexMetrica.reportEvent("defeat")
                            saveProfile(this)
                        }
                    }
                    gameView?.stopTimer()
                } else {
                    requireView().findViewById<TextView>(ViewIds.tvLife).text =
                        lives.toString();
                }
            }
        }

        with(levelGenerator) {
            entities.forEach { entity ->
                entity.draw(canvas)
            }
            policemen.forEach { entity ->
                canvas.drawBitmap(entity.bitmap, entity.x, entity.y, null)
            }
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The board is built on the first layout only; later passes keep the game in play.
        if (::levelGenerator.isInitialized) return
        levelGenerator = GameBoard(
            context,
            width.toFloat(),
            height.toFloat(),
            callback,
            difficult
        )
        if (!load) { // если не загружено состояние из прошлой игры
            with(levelGenerator) {
                entities.clear()

                // создаем камни
                for (i in 0 until rockCount) {
                    entities.add(RockSprite(context, width.toInt(), 0f, 0f))
                }
                // создаем пальмы
                for (i in 0 until treeCount) {
                    entities.add(PalmSprite(context, width.toInt(), 0f, 0f))
                }
                // создаем полицейских
                for (i in 0 until difficulty) {
                    val police = PoliceSprite(
                        context,
                        width.toInt(),
                        (cellSize * rows).toInt(),
                        0f,
                        0f
                    )
                    // Police sprites go into policemen, not entities, so they don't use up cells.
                    // Each is put on a random cell and may share it with another sprite.
                    policemen.add(police)
                }
                policemen.forEach {
                    val p = cells.indices.random()
                    it.x = cells[p].x
                    it.y = cells[p].y
                }
                // создаем обезьяну
                val monkey = MonkeySprite(
                    context,
                    width.toInt(),
                    height.toInt(),
                    cellSize * rows,
                    0f,
                    0f
                )
                entities.add(monkey)
                // The range is fixed before the loop starts, so coins fill every remaining cell.
                // Example: 30 cells, 5 rocks, 3 palms and the monkey leave 21 coins, and
                // coinStorage grows by 21.
                for (i in 0 until (cellCount - entities.size)) {
                    // Add a CoinSprite and increment the coinStorage
                    entities.add(CoinSprite(context, width.toInt(), 0f, 0f))
                    coinStorage++
                }

                // jump around a bit!
                Collections.shuffle(entities)
                // place each Sprite from their shuffled cell.
                for (i in 0 until cellCount) {
                    entities[i].x = cells[i].x
                    entities[i].y = cells[i].y
                }
            }
        } else {
            levelGenerator.loadState(shared)
        }
    }

    fun stopTimer() {
        if (timer != null) timer!!.dispose()
    }

    fun restartTimer() {
        startTimer()
    }

    fun startTimer() {
        // A new ticker is created only when there is none or the current one is disposed;
        // otherwise this call does nothing.
        if ((timer != null && timer!!.isDisposed) || timer == null) {
            val scheduler = AndroidSchedulers.mainThread()
            // A 40 ms period gives 25 updates per second.
            timer = Observable.interval(40, 40, TimeUnit.MILLISECONDS, scheduler)
                .subscribe(LevelUpdateConsumer(this))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (timer != null) timer!!.dispose()
        // Board state is kept for a later load unless the game was lost.
        if (!lost) levelGenerator.saveState(shared)
    }

    /**
     * This block runs after the property initializers, so its assignments replace the defaults for
     * difficult and load.
     */
    init {
        startTimer()
        this.callback = callback
        this.difficult = difficulty
        this.load = isLoaded
        shared = ProfileStore(context)
    }
}
