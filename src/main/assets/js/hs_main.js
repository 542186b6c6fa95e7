// The game's main script: the engine runs it at start and on restart, as "engine".

// A loaded game greets the player (text 3); the main actor's opening effects reach the last actor.
// A switch load (stage 2) shows the game form again, which a scene switch's warning hid.
function onGameLoad(stage, mainActor) {
    if (stage == 2) {
        engine.getGameForm().showDialog();
    }
    engine.showTips(null, 3, 400, 40, 1, 360, 40);
    var actors = engine.getSceneAddin().getScene().getActors();
    engine.getScriptAddin().runEffects("effect/opening", mainActor, actors.get(actors.size() - 1));
}

// A payment's result: text 4 when paid, else text 5.
function onCharge(status, feeId, extraData) {
    engine.showTips(null, status == 0 ? 4 : 5, 400, 40, 1, 360, 40);
}

// Exiting keeps the play time and asks first.
function onExit(result) {
    engine.saveRuntime();
    engine.exitGameMessageBox();
}

engine.setJsGameLoadEventHandler("onGameLoad", null, null);
engine.setJsChargeCallback("onCharge");
engine.setExitGameCallback("onExit");
// Bound values tell onValueChanged(actor, type, key) when a script defines it.
engine.setJsNotifyUpdateUIEventHandler("onValueChanged");
if (engine.getGameForm() == null) {
    engine.showGameEngineForm();
}
// On the first frame a new game starts; its scene plays on the start screen.
engine.getTimerAddin().schedule(1, function () {
    engine.newGameLoad(0);
});
