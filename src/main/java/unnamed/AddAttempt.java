package unnamed;

interface AddAttempt {
   boolean attempt();
}
