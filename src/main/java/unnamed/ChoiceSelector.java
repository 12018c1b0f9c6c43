package unnamed;

import solsavo.viewer.jgrdi.DebugContext;

class ChoiceSelector implements ContextHandler {
    final TypedEntry selection;
    final ValueWatch watch;

    ChoiceSelector(ValueWatch watch, TypedEntry selection) {
        this.watch = watch;
        this.selection = selection;
    }

    public void handle(DebugContext context) {
        if (watch.disposed)
            return;
        if (!watch.choices.contains(selection))
            return;
        TypedEntry choice = selection;
        if (watch.selectedChoice.equals(choice))
            return;
        watch.selectedChoice = choice;
        watch.evaluate(context);
        watch.notifyChoices(false);
        watch.resolveChoices(context);
    }
}
